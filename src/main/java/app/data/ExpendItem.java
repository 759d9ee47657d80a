/*
 * Row model for an expandable list: a parent row carries a child list, and a row may carry a
 * FileItem as its data. The main constructor copies each primary value into the alias fields once.
 * The alias fields are final, so they never follow later changes to foldedState. equals and
 * hashCode use only the seven primary fields and ignore the aliases and expanded.
 */
package app.data;

import com.ralterix.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExpendItem {
   public final String id;
   public final String name;
   public final int count;
   public final FileItem data;
   /**
    * Mutable and part of equals and hashCode, so changing it on an item held in a hash set or used
    * as a map key changes its hash.
    */
   public boolean foldedState;
   public final boolean isParent;
   public final List child;
   // The names the expandable pickers (app.change, ui.change) read: isGroup/isSelected/selected/isExpand
   // are isParent, children is child, file/fileItem are data, label is name, kind is count.
   public final boolean isGroup;
   public final boolean isSelected;
   public final boolean selected;
   public final boolean isExpand;
   public final List<ExpendItem> children;
   public final FileItem file;
   public final FileItem fileItem;
   public final String label;
   public final int kind;
   /** Whether the parent row shows its children; starts as foldedState, which equals/hashCode keep. */
   public boolean expanded;

   /**
    * Throws if id, name or child is null; data may be null.
    */
   public ExpendItem(String id, String name, int count, FileItem data, boolean foldedState, boolean isParent, List child) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(child, "child");
      this.id = id;
      this.name = name;
      this.count = count;
      this.data = data;
      this.foldedState = foldedState;
      this.isParent = isParent;
      this.child = child;
      this.isGroup = isParent;
      this.isSelected = isParent;
      this.selected = isParent;
      this.isExpand = isParent;
      // children holds the same list object as child, so edits made through one show through the
      // other; file and fileItem likewise share data's object.
      this.children = child;
      this.file = data;
      this.fileItem = data;
      this.label = name;
      this.kind = count;
      this.expanded = foldedState;
   }

   // mask bit 8 drops the data, bit 64 replaces the child list with an empty one
   public ExpendItem(String id, String name, int count, FileItem data, boolean isParent, List child, int mask) {
      // This form always starts foldedState as false. Example: mask 72 (8 | 64) gives null data
      // and a fresh empty list, while mask 0 keeps both arguments as passed.
      this(id, name, count, (mask & 8) != 0 ? null : data, false, isParent, (mask & 64) != 0 ? (List)(new ArrayList()) : child);
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ExpendItem)) {
         return false;
      } else {
         ExpendItem other = (ExpendItem)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (this.count != other.count) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
         } else if (this.foldedState != other.foldedState) {
            return false;
         } else if (this.isParent != other.isParent) {
            return false;
         } else {
            // Child lists compare element by element through List.equals, which recurses into
            // nested ExpendItems.
            return Intrinsics.areEqual(this.child, other.child);
         }
      }
   }

   public int hashCode() {
      // Hashes the seven primary fields in declaration order with multiplier 31; a null data adds
      // 0, and id, name and child are non-null because of the constructor checks.
      int result = this.id.hashCode() * 31;
      result = (this.name.hashCode() + result) * 31;
      result = (Integer.hashCode(this.count) + result) * 31;
      result = (result + (this.data == null ? 0 : this.data.hashCode())) * 31;
      result = (Boolean.hashCode(this.foldedState) + result) * 31;
      result = (Boolean.hashCode(this.isParent) + result) * 31;
      return this.child.hashCode() + result;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("FileItemView(id=");
      sb.append(this.id);
      sb.append(", name=");
      sb.append(this.name);
      sb.append(", count=");
      sb.append(this.count);
      sb.append(", data=");
      sb.append(this.data);
      sb.append(", foldedState=");
      sb.append(this.foldedState);
      sb.append(", isParent=");
      sb.append(this.isParent);
      sb.append(", child=");
      sb.append(this.child);
      sb.append(')');
      return sb.toString();
   }
}
