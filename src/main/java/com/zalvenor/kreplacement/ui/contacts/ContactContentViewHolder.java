/*
 * Renders one contact row: it writes the contact's name, syncs the checkbox with the adapter's
 * selection and puts a debounced click listener on the whole row. bind does the full setup and
 * hands the checkbox to onSelectionChanged, which the adapter also calls on its own when only the
 * selection changed.
 */
package com.zalvenor.kreplacement.ui.contacts;

import com.zalvenor.kreplacement.databinding.ItemContactContentBinding;

import org.jetbrains.annotations.NotNull;

import callbacks.ContactAdapterCallback;
import app.ui.CheckChangeListener;
import listeners.BindingClickListener;
import contacts.ContactItem;
import contacts.ContactListItem;
import app.filecache.ViewUtils;

public final class ContactContentViewHolder extends ContactsAdapter.BaseContactItemViewHolder {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_TYPE = DEFAULT_STATE;

    public final ItemContactContentBinding binding;

    public ContactContentViewHolder(ItemContactContentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(
            @NotNull ContactListItem item,
            boolean isSelected,
            @NotNull ContactAdapterCallback adapterCallback) {
        // Items that are not contacts return at once, so the row keeps whatever it showed when it
        // was last bound.
        if (!(item instanceof ContactItem)) {
            return;
        }
        ContactItem contactItem = (ContactItem) item;

        binding.textTitle.setText(contactItem.getContact().getName());

        onSelectionChanged(item, isSelected, adapterCallback);

        // Set click listener on the whole row
        ViewUtils.setDebouncedClickListener(
                binding.getRoot(),
                new BindingClickListener(this, 13));
    }

    @Override
    public void onSelectionChanged(
            @NotNull ContactListItem item,
            boolean isSelected,
            @NotNull ContactAdapterCallback adapterCallback) {

        // The listener is removed before setChecked, because setChecked fires any attached
        // listener and would report this programmatic update to the callback as a user toggle.
        binding.checkbox.setOnCheckedChangeListener(null);
        binding.checkbox.setChecked(isSelected);
        // A fresh listener is built on every call so that it carries the item bound now, not an
        // item from before this holder was recycled.
        binding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(2, adapterCallback, item));
    }

}
