package callbacks;

/**
 * The host of a ContactsAdapter as the contact rows' check listener sees it (CheckChangeListener kind
 * 2): app.change.FragmentPosition, the picker fragment with its position (0 the old phone's contacts
 * picker, else the transfer contacts picker).
 */
public interface ContactAdapterCallback {
}
