/*
 * Keeps every block as a child of one vertical LinearLayout inside the ScrollView, in display
 * order: text blocks are bare EditTexts, and media blocks are inflated layouts tagged with a
 * HyperEditData. Each text's focus listener updates lastFocusEdit, which decides where insertImage
 * and insertVideo split the text. Closing an image removes its block and joins the texts on either
 * side. buildEditData walks the children in order and rebuilds the list from the EditTexts and the
 * tags.
 */
package com.miberio.online.view.hypertext.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.miberio.myrecyclerview.DensityUtil;
import com.miberio.online.databinding.HyperTextEditorImgBinding;
import com.miberio.online.databinding.HyperTextEditorVideoBinding;
import com.miberio.online.view.hypertext.HyperEditData;
import com.miberio.online.view.hypertext.inter.ImageLoader;
import com.miberio.online.view.hypertext.inter.OnHyperEditListener;
import com.miberio.online.view.hypertext.manager.HyperManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Note editor: a scrolling column of blocks, each an editable text, an image or a video cover.
 * Pictures load through HyperManager's ImageLoader. Media inserted by the user goes in at the
 * cursor of the text last focused, splitting that text; buildEditData reads the blocks back in
 * order.
 */
public class HyperTextEditor extends ScrollView {

    /**
     * The ScrollView's only child, since a ScrollView allows just one; every block index in this
     * class is a child index of this layout.
     */
    private final LinearLayout allLayout;
    private final LayoutInflater inflater;
    /**
     * 200dp in pixels, passed to the loader as the fixed height of video covers, while images are
     * passed WRAP_CONTENT.
     */
    private final int videoHeight;
    private OnHyperEditListener onHyperListener;
    /**
     * Set when a text gains focus and never cleared when it loses it, so it can point at a text
     * that has since left the column; splitAtCursor checks the parent for that case.
     */
    private EditText lastFocusEdit;

    public HyperTextEditor(Context context) {
        this(context, null);
    }

    public HyperTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HyperTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        videoHeight = DensityUtil.dip2px(context, 200);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dip2px(context, 15);
        allLayout.setPadding(padding, padding, padding, padding);
        // Width fills the ScrollView and height wraps the blocks, so the column grows as blocks
        // are added and scrolls once it is taller than the view.
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnHyperListener(OnHyperEditListener onHyperListener) {
        this.onHyperListener = onHyperListener;
    }

    /**
     * index is a child position in allLayout, from 0 up to its current child count; blocks from
     * that position on move down by one.
     */
    public void addEditTextAtIndex(int index, CharSequence text) {
        final EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setTextSize(16);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setPadding(0, 0, 0, 0);
        editText.setText(text);
        // Each listener holds its own EditText, so lastFocusEdit always ends up as whichever text
        // the user entered last.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = editText;
                }
            }
        });
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, final String imagePath) {
        // Inflated without attaching, so the block can be added below at a chosen index instead of
        // being appended.
        final HyperTextEditorImgBinding binding = HyperTextEditorImgBinding.inflate(inflater, allLayout, false);
        // buildEditData reads this tag back; media blocks are recognised by the tag, not by their
        // view class.
        binding.getRoot().setTag(data(HyperEditData.TYPE_IMAGE, imagePath));
        binding.editImageView.setAbsolutePath(imagePath);
        binding.editImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHyperListener != null) {
                    onHyperListener.onImageClick(v, imagePath);
                }
            }
        });
        binding.imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeBlock runs first and may merge the surrounding texts; only then does the
                // listener get the close tap, followed by the removed image's path.
                removeBlock(binding.getRoot());
                if (onHyperListener != null) {
                    onHyperListener.onImageCloseClick(v);
                    onHyperListener.onRtImageDelete(imagePath);
                }
            }
        });
        allLayout.addView(binding.getRoot(), index);
        // The loader is fetched after the block is already in the layout; with no loader set in
        // HyperManager, the picture stays empty.
        ImageLoader loader = HyperManager.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadImage(imagePath, binding.editImageView, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void addVideoViewAtIndex(int index, final String videoPath) {
        HyperTextEditorVideoBinding binding = HyperTextEditorVideoBinding.inflate(inflater, allLayout, false);
        binding.getRoot().setTag(data(HyperEditData.TYPE_VIDEO, videoPath));
        binding.editImageView.setAbsolutePath(videoPath);
        // One listener is shared by the cover and the play button, so both report the video path
        // through onImageClick.
        OnClickListener play = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHyperListener != null) {
                    onHyperListener.onImageClick(v, videoPath);
                }
            }
        };
        binding.editImageView.setOnClickListener(play);
        binding.imagePlay.setOnClickListener(play);
        allLayout.addView(binding.getRoot(), index);
        ImageLoader loader = HyperManager.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadVideo(videoPath, binding.editImageView, videoHeight);
        }
    }

    public void insertImage(String imagePath) {
        // splitAtCursor has already put the tail text in place, so the image is inserted at the
        // split point, between the two halves of the text.
        addImageViewAtIndex(splitAtCursor(), imagePath);
    }

    public void insertVideo(String videoPath) {
        addVideoViewAtIndex(splitAtCursor(), videoPath);
    }

    /**
     * Cuts the last focused text at its cursor, moving the rest into a new text after it, and
     * returns the index between the two for the new block. Without a focused text the block goes
     * last, followed by an empty text to write on.
     */
    private int splitAtCursor() {
        // Appends when no text has been focused yet, or when the focused one is no longer in the
        // column, for example after removeBlock merged it away. Example: in an empty editor, end
        // is 0, an empty text goes in at 0, and the media inserted at 0 pushes that text to 1.
        if (lastFocusEdit == null || lastFocusEdit.getParent() != allLayout) {
            int end = allLayout.getChildCount();
            addEditTextAtIndex(end, "");
            return end;
        }
        String text = lastFocusEdit.getText().toString();
        int cursor = lastFocusEdit.getSelectionStart();
        // getSelectionStart returns -1 when there is no selection, and any out-of-range value is
        // clamped to the end of the text.
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        // Taken before anything is inserted: the tail text goes here first, and the media is then
        // inserted at the same index, ahead of it.
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        lastFocusEdit.setText(text.substring(0, cursor));
        // A tail text is added when the cursor is mid-text, or when no text follows, so a media
        // block is always followed by a text. Example: "abcdef" at index 0 with the cursor at 3
        // becomes "abc" at 0 and "def" at 1, and the media goes in at 1, pushing "def" to 2. With
        // the cursor at the end and a text already following, nothing is added.
        if (cursor < text.length() || !(allLayout.getChildAt(index) instanceof EditText)) {
            addEditTextAtIndex(index, text.substring(cursor));
        }
        return index;
    }

    /**
     * Removes a media block and joins the texts around it into one.
     */
    private void removeBlock(View block) {
        // The index is read before removal; afterwards the former neighbours sit at index-1 and
        // index, and getChildAt returns null outside the range, so a block at either end simply
        // fails the checks.
        int index = allLayout.indexOfChild(block);
        allLayout.removeView(block);
        View prev = allLayout.getChildAt(index - 1);
        View next = allLayout.getChildAt(index);
        if (prev instanceof EditText && next instanceof EditText) {
            EditText prevEdit = (EditText) prev;
            // The join point is kept so the cursor lands where the texts meet: "abc" plus "def"
            // gives "abcdef" with the cursor at 3.
            int join = prevEdit.length();
            prevEdit.append(((EditText) next).getText());
            allLayout.removeView(next);
            prevEdit.setSelection(join);
        }
    }

    /**
     * The blocks in order; empty texts are left out.
     */
    public List<HyperEditData> buildEditData() {
        List<HyperEditData> dataList = new ArrayList<>();
        // Reads the live views on every call, so the result reflects all edits made up to that
        // moment.
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                // The text is not trimmed, so a block holding only spaces or line breaks is still
                // returned.
                if (text.length() > 0) {
                    dataList.add(data(HyperEditData.TYPE_TEXT, text));
                }
            } else if (child.getTag() instanceof HyperEditData) {
                HyperEditData tag = (HyperEditData) child.getTag();
                // A new object is built instead of returning the tag, and any non-image type is
                // read from videoPath, matching how data() stored it.
                dataList.add(data(tag.getType(), tag.getType() == HyperEditData.TYPE_IMAGE ? tag.getImagePath() : tag.getVideoPath()));
            }
        }
        return dataList;
    }

    private static HyperEditData data(int type, String value) {
        HyperEditData data = new HyperEditData();
        data.setType(type);
        // Any type other than text or image, including unknown values, is stored as a video path.
        if (type == HyperEditData.TYPE_TEXT) {
            data.setInputStr(value);
        } else if (type == HyperEditData.TYPE_IMAGE) {
            data.setImagePath(value);
        } else {
            data.setVideoPath(value);
        }
        return data;
    }
}
