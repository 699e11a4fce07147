package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snippets shared by many classes: the start and end of a toString() and the inflation of a list
 * row.
 */
public final class Outlines {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static View inflate(ViewGroup parent, String paramName, int layoutId, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(parent, paramName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
