/*
 * Adapter for a RecyclerView list that mixes group headers and contacts. getItemViewType maps each
 * item's class to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder passes the item, its selection flag and the shared callback into the holder's
 * bind. Selection is kept in selectedItems, keyed by contact objects rather than positions. The
 * payload overload lets a change with payload 101 refresh only a row's checkbox. diffCallback
 * identifies groups by title and contacts by id, and uses contact equality to detect content
 * changes.
 */
package com.zalvenor.kreplacement.ui.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenor.kreplacement.databinding.ItemContactContentBinding;
import com.zalvenor.kreplacement.databinding.ItemContactTitleBinding;

import org.jetbrains.annotations.NotNull;

import callbacks.ContactAdapterCallback;
import contacts.ContactItem;
import contacts.ContactListItem;
import contacts.GroupItem;

import kotlin.NoWhenBranchMatchedException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class ContactsAdapter extends ListAdapter<ContactListItem, ContactsAdapter.BaseContactItemViewHolder> {

    public final ContactAdapterCallback adapterCallback;
    /**
     * Holds the objects returned by getContact, so membership depends on the contact's equals and
     * hashCode. Nothing in this class adds to it, so after a change the affected rows must be
     * notified before they redraw.
     */
    public final LinkedHashSet<Object> selectedItems = new LinkedHashSet<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContactsAdapter(@NotNull ContactAdapterCallback adapterCallback) {
        // diffCallback is a static field, so it is already initialised when this constructor runs,
        // even though it is declared further down.
        super((DiffUtil.ItemCallback) diffCallback);
        this.adapterCallback = adapterCallback;
    }

    // 10: group title row, 11: contact row
    @Override
    public int getItemViewType(int position) {
        // Any ContactListItem subtype other than the two checked here throws, so a new subtype
        // needs a branch here and a case in onCreateViewHolder.
        ContactListItem item = getItem(position);
        if (item instanceof GroupItem) {
            return 10;
        }
        if (item instanceof ContactItem) {
            return 11;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseContactItemViewHolder holder, int position) {
        ContactListItem item = getItem(position);
        // Only contacts can be selected, and group headers always bind unchecked. For example, if
        // contact A is in selectedItems, its row binds with the checkbox checked.
        boolean isSelected = item instanceof ContactItem ? selectedItems.contains(((ContactItem) item).getContact()) : false;
        holder.bind(getItem(position), isSelected, adapterCallback);
    }

    @NotNull
    @Override
    public BaseContactItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 11 and any unknown type both fall through to a contact row holder.
        switch (viewType) {
            case 10:
                return new ContactTitleViewHolder(
                        ItemContactTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case 11:
            default:
                return new ContactContentViewHolder(
                        ItemContactContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseContactItemViewHolder holder,
            int position,
            @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, and super routes it to the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ContactListItem bean = getItem(position);
            // Each payload is handled in turn. For payloads [101, "x"] on a contact row, the
            // checkbox is refreshed once and then the whole row is rebound once. Every payload
            // other than 101 triggers another full bind.
            for (Object payload : payloads) {
                // Payload 101 only refreshes the selection state
                if (Objects.equals(payload, 101) && bean instanceof ContactItem) {
                    holder.onSelectionChanged(bean, selectedItems.contains(((ContactItem) bean).getContact()), adapterCallback);
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        }
    }

    /**
     * Common type for both row holders. bind must be implemented, and onSelectionChanged defaults
     * to doing nothing so that holders without a checkbox ignore selection payloads.
     */
    public static abstract class BaseContactItemViewHolder extends RecyclerView.ViewHolder {

        public BaseContactItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(
                @NotNull ContactListItem item,
                boolean isSelected,
                @NotNull ContactAdapterCallback adapterCallback);

        public void onSelectionChanged(
                @NotNull ContactListItem item,
                boolean isSelected,
                @NotNull ContactAdapterCallback adapterCallback) {
        }

    }

    /**
     * Items of different kinds are never the same item. This keeps a header and a contact from
     * being treated as one row when the list changes.
     */
    public static final DiffUtil.ItemCallback<ContactListItem> diffCallback = new DiffUtil.ItemCallback<ContactListItem>() {
        @Override
        public boolean areItemsTheSame(
                @NonNull ContactListItem oldItem,
                @NonNull ContactListItem newItem) {
            if (oldItem instanceof GroupItem && newItem instanceof GroupItem) {
                return Objects.equals(
                        ((GroupItem) oldItem).getTitle(),
                        ((GroupItem) newItem).getTitle());
            }
            if (oldItem instanceof ContactItem && newItem instanceof ContactItem) {
                return ((ContactItem) oldItem).getContact().getId()
                        == ((ContactItem) newItem).getContact().getId();
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull ContactListItem oldItem,
                @NonNull ContactListItem newItem) {
            // A group's only compared field is its title, so two groups that count as the same
            // item also always count as unchanged.
            if (oldItem instanceof GroupItem && newItem instanceof GroupItem) {
                return Objects.equals(
                        ((GroupItem) oldItem).getTitle(),
                        ((GroupItem) newItem).getTitle());
            }
            if (oldItem instanceof ContactItem && newItem instanceof ContactItem) {
                return Objects.equals(
                        ((ContactItem) oldItem).getContact(),
                        ((ContactItem) newItem).getContact());
            }
            return false;
        }
    };

    /**
     * Inflates a contact row the same way case 11 in onCreateViewHolder does, but without needing
     * an adapter instance.
     */
    public static ContactContentViewHolder createContentViewHolder(@NonNull ViewGroup parent) {
        return new ContactContentViewHolder(
                ItemContactContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
