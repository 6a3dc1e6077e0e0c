/*
 * Read-only list whose behaviour is switched by kind across three kinds of delegate. Kind 0 reads
 * straight from the List stored in a TypedAdapter's value. For clear, remove and set it copies
 * that list into a new ArrayList, changes the copy and stores it back, so the old list object is
 * never changed. Kind 1 reads a List, with each position passed through
 * CollectionUtils.toDelegateIndex. Kind 2 shows a regex match's groups as strings, group 0
 * included. Operations not overridden for a kind fall back to ReadOnlyListBase.
 */
package collections;

import androidx.fragment.app.t_2;

import app.adapter2.TypedAdapter;

import functions.ElementSetter;

import lists.CollectionUtils;
import lists.EmptyList;
import lists.IndexedListIterator;
import lists.ReadOnlyListBase;

import regex.MatchResultHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CollectionViewList extends ReadOnlyListBase {
   // 0: copy-on-write list held by a TypedAdapter, 1: view over a List, 2: groups of a regex match
   public final int kind;
   public final Object delegate;

   /**
    * kind should be 0, 1 or 2 and match the delegate's type; any other value takes the default
    * branches, which in get and getSize treat the delegate as a MatchResultHolder.
    */
   public CollectionViewList(Object delegate, int kind) {
      super(0);
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public void clear() {
      switch(this.kind) {
      case 0: {
         // The capacity works out to size() minus size(), which is 0, and the copy is filled and
         // then emptied, so the stored value always becomes a new empty ArrayList.
         int sizeDelta = -size();
         ArrayList list = new ArrayList<>(size() + sizeDelta);
         list.addAll(this);
         list.clear();
         ((TypedAdapter)this.delegate).value = list;
         return;
      }
      default:
         super.clear();
         return;
      }
   }

   @Override
   public boolean contains(Object element) {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).contains(element);
      case 2:
         // Group lists hold only strings, so a non-String element is rejected before the base
         // search runs.
         return !(element instanceof String) ? false : super.contains((String)element);
      default:
         return super.contains(element);
      }
   }

   @Override
   public final Object get(int index) {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).get(index);
      case 1:
         return ((List)this.delegate).get(CollectionUtils.toDelegateIndex(index, this));
      default: {
         String group = ((MatchResultHolder)this.delegate).matcher.group(index);
         // A null group comes back as an empty string, so this kind never returns null.
         return group == null ? "" : group;
      }
      }
   }

   @Override
   public final int getSize() {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).size();
      case 1:
         return ((List)this.delegate).size();
      default:
         // groupCount leaves out group 0, the whole match, so one is added; a pattern with two
         // groups gives a size of 3.
         return ((MatchResultHolder)this.delegate).matcher.groupCount() + 1;
      }
   }

   @Override
   public int indexOf(Object element) {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).indexOf(element);
      case 2:
         return !(element instanceof String) ? -1 : super.indexOf((String)element);
      default:
         return super.indexOf(element);
      }
   }

   @Override
   public boolean isEmpty() {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).isEmpty();
      default:
         return super.isEmpty();
      }
   }

   @Override
   public Iterator iterator() {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).iterator();
      case 1:
         // The iterator runs over this list itself, not the delegate's own iterator, starting at
         // position 0.
         return new IndexedListIterator(this, 0);
      default:
         return super.iterator();
      }
   }

   @Override
   public int lastIndexOf(Object element) {
      switch(this.kind) {
      case 0:
         return ((List)((TypedAdapter)this.delegate).value).lastIndexOf(element);
      case 2:
         return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
      default:
         return super.lastIndexOf(element);
      }
   }

   @Override
   public ListIterator listIterator() {
      switch(this.kind) {
      case 1:
         return new IndexedListIterator(this, 0);
      default:
         return super.listIterator();
      }
   }

   @Override
   public boolean remove(Object element) {
      switch(this.kind) {
      case 0: {
         t_2 removal = new t_2(element, 3);
         // The copy is sized for one fewer element and never below zero; the t_2 function built
         // with the element and 3 is applied to the copy, and its result is returned as a Boolean.
         ArrayList list = new ArrayList<>(Math.max(size() - 1, 0));
         list.addAll(this);
         Object removed = removal.invoke(list);
         ((TypedAdapter)this.delegate).value = list;
         return (Boolean)removed;
      }
      default:
         return super.remove(element);
      }
   }

   @Override
   public Object set(int index, Object element) {
      switch(this.kind) {
      case 0: {
         ElementSetter setter = new ElementSetter(index, element);
         ArrayList list = new ArrayList<>(size());
         list.addAll(this);
         Object previous = setter.invoke(list);
         ((TypedAdapter)this.delegate).value = list;
         return previous;
      }
      default:
         return super.set(index, element);
      }
   }

   /**
    * The no-argument form makes a kind 0 list backed by a new TypedAdapter whose value starts as
    * EmptyList.INSTANCE; later writes swap in ArrayList copies.
    */
   public CollectionViewList() {
      super(0);
      this.kind = 0;
      TypedAdapter holder = new TypedAdapter(11, false);
      holder.value = EmptyList.INSTANCE;
      this.delegate = holder;
   }

   @Override
   public ListIterator listIterator(int index) {
      switch(this.kind) {
      case 1:
         return new IndexedListIterator(this, index);
      default:
         return super.listIterator(index);
      }
   }
}
