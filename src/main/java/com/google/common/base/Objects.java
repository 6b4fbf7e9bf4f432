/*
 * Static helpers for null-tolerant equality, order-sensitive varargs hashing and picking a
 * non-null value, plus a builder that renders an object as Name{key=value, value, ...}. The three
 * toStringHelper factories differ only in how they get the name, which may come from an instance,
 * a class or a given string. ToStringHelper collects entries in call order in a singly linked list
 * and renders it in one pass in toString. The omitNullValues flag is read only at render time, so
 * calling it before or after the adds has the same effect.
 */
package com.google.common.base;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;

@GwtCompatible
public final class Objects extends helpers.ObjectsBase {

    public static boolean equal(Object obj, Object obj2) {
        // The identity check makes two nulls equal. A null first argument with a non-null second
        // gives false without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int hashCode(Object... objArr) {
        // Arrays.hashCode combines the elements in order, so swapping two arguments usually
        // changes the result.
        return Arrays.hashCode(objArr);
    }

    @Deprecated
    public static <T> T firstNonNull(T t4, T t5) {
        return MoreObjects.firstNonNull(t4, t5);
    }

    @Deprecated
    public static ToStringHelper toStringHelper(Object obj) {
        // getClass gives the runtime class, so a subclass instance reports the subclass's simple
        // name.
        return new ToStringHelper(obj.getClass().getSimpleName());
    }

    @Deprecated
    public static ToStringHelper toStringHelper(Class<?> cls) {
        return new ToStringHelper(cls.getSimpleName());
    }

    @Deprecated
    public static ToStringHelper toStringHelper(String str) {
        return new ToStringHelper(str);
    }

    @Deprecated
    public static final class ToStringHelper {
        public final String className;
        // Singly linked list of entries; head is an empty sentinel.
        public final Node head = new Node();
        /**
         * Points at the last node, which is the sentinel while the list is empty, so each append
         * links a new entry in constant time.
         */
        public Node tail = head;
        public boolean omitNulls = false;

        public static final class Node {
            public String key;
            public Node next;
            public Object value;
        }

        public ToStringHelper(String str) {
            // A null name is rejected here, so toString never has to handle it.
            this.className = Preconditions.checkNotNull(str);
        }

        public final ToStringHelper append(Object obj) {
            Node node = new Node();
            this.tail.next = node;
            this.tail = node;
            node.value = obj;
            return this;
        }

        public final ToStringHelper appendNamed(String str, Object obj) {
            Node node = new Node();
            this.tail.next = node;
            this.tail = node;
            node.value = obj;
            node.key = Preconditions.checkNotNull(str);
            return this;
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, Object obj) {
            return appendNamed(str, obj);
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(Object obj) {
            return append(obj);
        }

        @CanIgnoreReturnValue
        public ToStringHelper omitNullValues() {
            this.omitNulls = true;
            return this;
        }

        @Override
        public String toString() {
            boolean z4 = this.omitNulls;
            // 32 is only the starting capacity, and the builder grows as needed.
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            // The separator starts empty and becomes ", " only after an entry is printed, so
            // skipped null values leave no stray comma. With omitNullValues,
            // add("a",1).addValue(null).add("b","x") gives Name{a=1, b=x}; without it, Name{a=1,
            // null, b=x}.
            String str = "";
            // Starts after the sentinel head, which carries no data.
            for (Node node = this.head.next; node != null; node = node.next) {
                if (!z4 || node.value != null) {
                    sb.append(str);
                    String str2 = node.key;
                    if (str2 != null) {
                        sb.append(str2);
                        sb.append('=');
                    }
                    // A null value is written as the text null.
                    sb.append(node.value);
                    str = ", ";
                }
            }
            sb.append('}');
            return sb.toString();
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, boolean z4) {
            // Primitive overloads store a String that is never null, so omitNullValues never drops
            // these entries.
            return appendNamed(str, String.valueOf(z4));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(boolean z4) {
            return append(String.valueOf(z4));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, char c5) {
            return appendNamed(str, String.valueOf(c5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(char c5) {
            return append(String.valueOf(c5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, int i2) {
            return appendNamed(str, String.valueOf(i2));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(int i2) {
            return append(String.valueOf(i2));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, long j5) {
            return appendNamed(str, String.valueOf(j5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(long j5) {
            return append(String.valueOf(j5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, float f5) {
            return appendNamed(str, String.valueOf(f5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(float f5) {
            return append(String.valueOf(f5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String str, double d5) {
            return appendNamed(str, String.valueOf(d5));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(double d5) {
            return append(String.valueOf(d5));
        }
    }
}
