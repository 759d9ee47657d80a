package app.apk;

/**
 * A row of the installed-app list: a letter group header (GroupItem) or one app (ContentItem).
 */
public interface ApkSelection
{
}
