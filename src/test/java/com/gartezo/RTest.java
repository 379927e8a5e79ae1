/*
 * Reads every static int in R's nested classes as an id and checks that ids don't repeat within a
 * class, carry 0x7f as their top byte, and share one type byte per class.
 */
package com.gartezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsUniqueAppOwnedAndOfItsClassType() throws Exception {
        Set<Integer> typeBytes = new HashSet<Integer>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<Integer>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // A non-static or non-int field makes getInt throw, which fails the test.
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                assertTrue(name + " repeats an id", ids.add(id));
                assertEquals(name + " is outside the app's package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the type byte, e.g. 0x7f040001 gives 0x04, and no
                    // other class may reuse it.
                    typeByte = (id >>> 16) & 0xff;
                    assertTrue(name + " shares its type byte", typeBytes.add(typeByte));
                }
                assertEquals(name + " strays from its type", (int) typeByte, (id >>> 16) & 0xff);
            }
        }
    }
}
