/*
 * Shows each Recorder as a sent-audio chat row with the selection, read and listen controls hidden
 * and a default avatar. A row's binding is kept in its tag so recycled rows skip inflating.
 */
package com.miberio.online.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.miberio.online.R;
import com.miberio.online.databinding.ItemOnlineChatRightAudioBinding;

import java.util.List;

/**
 * Lists recorded clips as sent voice messages: the voice icon and the length in seconds.
 */
public class RecorderAdapter extends ArrayAdapter<Recorder> {

    private final LayoutInflater mInflater;

    public RecorderAdapter(Context context, List<Recorder> datas) {
        // The resource id is not used, as getView inflates its own binding.
        super(context, -1, datas);
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemOnlineChatRightAudioBinding binding;
        if (convertView == null) {
            binding = ItemOnlineChatRightAudioBinding.inflate(mInflater, parent, false);
            binding.getRoot().setTag(binding);
            binding.checkbox.setVisibility(View.GONE);
            binding.read.setVisibility(View.GONE);
            binding.listen.setVisibility(View.GONE);
            // Set once when the row is created; recycled rows keep it.
            binding.ivPhoto.setImageResource(R.drawable.all_default_header);
        } else {
            binding = (ItemOnlineChatRightAudioBinding) convertView.getTag();
        }
        // Length rounded to whole seconds plus two quote marks, e.g. 2.6 shows as 3''.
        binding.content.setText(Math.round(getItem(position).getTime()) + "''");
        return binding.getRoot();
    }
}
