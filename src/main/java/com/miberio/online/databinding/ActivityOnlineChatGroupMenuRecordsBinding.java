/*
 * Binds the views of the activity_online_chat_group_menu_records layout to typed fields. inflate
 * builds the view tree and hands its root to bind, which looks up five child ids in a fixed order
 * and passes the results to the private constructor. An instance is built only after every lookup
 * succeeds, so every public field is non-null. If a view is missing, bind throws
 * NullPointerException naming that id instead.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOnlineChatGroupMenuRecordsBinding implements ViewBinding {
    /**
     * Root of the bound layout. bind casts the given view to LinearLayout, so a layout whose root
     * is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Sub-binding built by ActionBarLayoutBinding.bind over the view with id baseTitle, not the
     * raw view itself.
     */
    @NonNull
    public final ActionBarLayoutBinding baseTitle;
    @NonNull
    public final EditText edt;
    @NonNull
    public final HRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout search;

    /**
     * Private so instances come only from bind, after each view has passed its null check.
     */
    private ActivityOnlineChatGroupMenuRecordsBinding(@NonNull LinearLayout rootView,
                                                      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText edt,
                                                      @NonNull HRecyclerView recyclerView,
                                                      @NonNull SmartRefreshLayout refreshLayout,
                                                      @NonNull LinearLayout search) {
        this.rootView = rootView;
        this.baseTitle = baseTitle;
        this.edt = edt;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.search = search;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlineChatGroupMenuRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with attachToParent false: no parent layout params are applied and the root
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineChatGroupMenuRecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root. Attaching is always
        // false here and done by hand below, so the root handed to bind is the layout's own root,
        // not the parent. attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_online_chat_group_menu_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlineChatGroupMenuRecordsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // baseTitle is checked by the enclosing if rather than a break. When it is null the if
            // is skipped and control falls out of the block with id still R.id.baseTitle, so the
            // throw below names it.
            id = R.id.baseTitle;
            View baseTitle = rootView.findViewById(id);
            if (baseTitle != null) {
                ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);
                id = R.id.edt;
                EditText edt = rootView.findViewById(id);
                if (edt == null) {
                    break missingId;
                }

                id = R.id.recyclerView;
                HRecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout == null) {
                    break missingId;
                }

                id = R.id.search;
                LinearLayout search = rootView.findViewById(id);
                if (search == null) {
                    break missingId;
                }

                return new ActivityOnlineChatGroupMenuRecordsBinding((LinearLayout) rootView,
                        binding_baseTitle, edt, recyclerView, refreshLayout, search);
            }
        }
        // Reached only by a break or a skipped baseTitle check. getResourceName gives the name in
        // package:type/entry form, so a layout lacking search fails with the message followed by
        // that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
