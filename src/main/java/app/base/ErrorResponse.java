/*
 * Gson-mapped error payload whose errors map joinErrors flattens into one message line per entry.
 */
package app.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ErrorResponse {
    @SerializedName("errors")
    private HashMap errors;

    /**
     * Joins all error values one per line, dropping the brackets of list values.
     */
    public final String joinErrors() {
        // Returns null when the map is missing or empty; otherwise each value's string form is
        // appended, followed by a newline.
        Set keys = this.errors != null ? this.errors.keySet() : null;
        if (keys != null && this.errors.keySet().size() != 0) {
            Iterator names = this.errors.keySet().iterator();
            String formattedErrors = "";
            while(names.hasNext()) {
                Object key = names.next();
                String keyString = String.valueOf(this.errors.get(key));
                // A list value prints as, for example, [Email is invalid], and stripping its first
                // and last characters gives Email is invalid; an empty list prints as [], length
                // 2, and is kept as is.
                if (this.errors.get(key) instanceof ArrayList && keyString.length() > 2) {
                    keyString = keyString.subSequence(1, keyString.length() - 1).toString();
                }

                formattedErrors = formattedErrors + keyString + '\n';
            }

            // Drops only the trailing newline; the map is non-empty here, so the string has at
            // least that one character.
            formattedErrors = formattedErrors.subSequence(0, formattedErrors.length() - 1).toString();
            return formattedErrors;
        } else {
            return null;
        }
    }
}
