package contacts;

/**
 * A row of the contacts list: a group title ({@link GroupItem}) or a contact ({@link ContactItem}).
 */
public interface ContactListItem {
}
