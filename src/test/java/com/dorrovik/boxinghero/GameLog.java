/*
 * Helpers that read the lines Robolectric's ShadowLog captured, one tag at a time, and get or set
 * static fields by reflection. received() builds on logged() and strips the send prefix from each
 * line.
 */
package com.dorrovik.boxinghero;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Reads what the game received and what was logged, and resets static state between tests. */
public class GameLog {
    /**
     * Cut off by length without checking the line's start. For example, "UnitySendMessage
     * UnityHandler.VideoCompleted()" gives "VideoCompleted()".
     */
    private static final String SENT = "UnitySendMessage UnityHandler.";

    /** Messages the game object UnityHandler received, as Method(arg). */
    public static List<String> received() {
        List<String> messages = new ArrayList<>();
        for (String msg : logged("UnityPlayer")) {
            messages.add(msg.substring(SENT.length()));
        }
        return messages;
    }

    /**
     * Messages for one tag in the order they were logged; the list is empty if nothing was logged
     * under that tag.
     */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * getDeclaredField finds only fields declared on that class itself, not inherited ones.
     * setAccessible lets private fields be read and written.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static Object getStatic(Class<?> type, String name) {
        try {
            // The receiver is null because the field is static. A reflection failure becomes an
            // AssertionError, so the test fails without having to declare checked exceptions.
            return field(type, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
