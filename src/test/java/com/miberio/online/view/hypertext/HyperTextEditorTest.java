package com.miberio.online.view.hypertext;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.miberio.online.view.hypertext.view.HyperTextEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The note editor: blocks built from a note's messages read back as the same list, and media inserted at the cursor. */
@RunWith(RobolectricTestRunner.class)
public class HyperTextEditorTest {

    private static String describe(List<HyperEditData> list) {
        StringBuilder sb = new StringBuilder();
        for (HyperEditData d : list) {
            String value = d.getType() == 1 ? d.getInputStr() : d.getType() == 2 ? d.getImagePath() : d.getVideoPath();
            sb.append(d.getType()).append(':').append(value).append('|');
        }
        return sb.toString();
    }

    @Test
    public void roundTripAndInsertAtCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HyperTextEditor editor = new HyperTextEditor(activity);

        // As Main4CollectNoteActivity fills it: text, image, text, video.
        editor.addEditTextAtIndex(0, "\nfirst");
        editor.addImageViewAtIndex(1, "a.jpg");
        editor.addEditTextAtIndex(2, "\nsecond");
        editor.addVideoViewAtIndex(3, "b.mp4");
        assertEquals("1:\nfirst|2:a.jpg|1:\nsecond|3:b.mp4|", describe(editor.buildEditData()));

        // An image inserted with the cursor inside the second text splits it around the image.
        EditText second = (EditText) ((LinearLayout) editor.getChildAt(0)).getChildAt(2);
        second.requestFocus();
        second.setSelection(3);
        editor.insertImage("c.png");
        assertEquals("1:\nfirst|2:a.jpg|1:\nse|2:c.png|1:cond|3:b.mp4|", describe(editor.buildEditData()));
    }
}
