/*
 * Binds a group header row. It writes the group's title and then calls ViewUtils.hide on both the
 * title text and the divider. Headers keep no selection state, so onSelectionChanged is empty and
 * selection-only refreshes leave them untouched.
 */
package com.zalvenor.kreplacement.ui.contacts;

import com.zalvenor.kreplacement.databinding.ItemContactTitleBinding;

import org.jetbrains.annotations.NotNull;

import callbacks.ContactAdapterCallback;
import contacts.ContactListItem;
import contacts.GroupItem;
import app.filecache.ViewUtils;

public final class ContactTitleViewHolder extends ContactsAdapter.BaseContactItemViewHolder {

    public final ItemContactTitleBinding binding;

    public ContactTitleViewHolder(ItemContactTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(
            @NotNull ContactListItem item,
            boolean isSelected,
            @NotNull ContactAdapterCallback adapterCallback) {
        // Any item that is not a GroupItem returns without touching the views.
        if (!(item instanceof GroupItem)) {
            return;
        }
        GroupItem groupItem = (GroupItem) item;

        binding.textTitle.setText(groupItem.getTitle());

        // This mirrors the contact row's bind sequence, but the call does nothing here because the
        // override below is empty.
        onSelectionChanged(item, isSelected, adapterCallback);

        ViewUtils.hide(binding.textTitle);
        ViewUtils.hide(binding.divider);
    }

    @Override
    public void onSelectionChanged(
            @NotNull ContactListItem item,
            boolean isSelected,
            @NotNull ContactAdapterCallback adapterCallback) {
    }
}
