/*
 * Copies lists deeply by writing them through Java serialization and reading them back.
 */
package com.evratix.baseproject.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Helpers for lists.
 */
public class ArrayUtils {

    /** A copy of the list and of every (Serializable) element in it. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // The list, each element and everything the elements refer to must be Serializable, or
        // writeObject throws NotSerializableException, which is an IOException. For example, a
        // list of two ImageBean comes back as a new list holding two new ImageBean objects. A null
        // src comes back as null.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(src);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return (List<T>) in.readObject();
    }
}
