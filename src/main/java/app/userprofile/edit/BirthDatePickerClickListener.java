/*
 * Opens a calendar dialog for picking a birth date on the edit-profile screen. Each click builds a
 * new CalendarFragment and fills its arguments Bundle from the activity's maxBirthDate and
 * preselectedDate, plus fixed settings and localized button texts. It then shows the fragment
 * through the activity's support fragment manager.
 */
package app.userprofile.edit;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;

import date.picker.CalendarFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BirthDatePickerClickListener implements View.OnClickListener {
    public final EditUserProfileActivity activity;

    public BirthDatePickerClickListener(EditUserProfileActivity editUserProfileActivity) {
        this.activity = editUserProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        EditUserProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EditUserProfileActivity editUserProfileActivity = this.activity;
        // maxBirthDate becomes the picker's end date. A null value makes the Kotlin null check
        // below throw before any dialog is built.
        Calendar calendar = editUserProfileActivity.maxBirthDate;
        Intrinsics.checkNotNullExpressionValue(calendar, "maxBirthDate");
        Intrinsics.checkParameterIsNotNull(calendar, "endDate");
        Intrinsics.checkParameterIsNotNull("YYYY-MM-dd", "headerDateFormat");
        String string = editUserProfileActivity.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cancel)");
        Intrinsics.checkParameterIsNotNull(string, "cancelText");
        String string2 = editUserProfileActivity.getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm)");
        Intrinsics.checkParameterIsNotNull(string2, "confirmText");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        int b = ContextCompat.getColor(editUserProfileActivity, R.color.brown);
        // preselectedDate must also be non-null, or the check below throws.
        Calendar calendar2 = editUserProfileActivity.preselectedDate;
        Intrinsics.checkParameterIsNotNull(calendar2, "preselectedDate");
        Objects.requireNonNull(CalendarFragment.Companion);
        Intrinsics.checkParameterIsNotNull(string, "cancelText");
        Intrinsics.checkParameterIsNotNull(string2, "confirmText");
        // A fresh fragment is created on each click. All of its configuration travels in the
        // arguments Bundle, so these keys have to match the ones CalendarFragment reads.
        CalendarFragment calendarFragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra-end-date", calendar);
        bundle.putSerializable("extra-preselected-date", calendar2);
        // The year modifier of 0 and show-year false are fixed here. Only the dates, theme colour,
        // locale and button texts come from the activity.
        bundle.putInt("extra-year-modifier", 0);
        bundle.putSerializable("extra-locale", locale);
        bundle.putInt("extra-theme-color", b);
        bundle.putInt("extra-header-text-color", -1);
        bundle.putString("extra-header-date-format", "yyyy-MM-dd");
        bundle.putBoolean("extra-show-year", false);
        bundle.putString("extra-cancel-text", string);
        bundle.putString("extra-confirm-text", string2);
        calendarFragment.setArguments(bundle);
        // The tag "DATE_PICKER" identifies the shown fragment within the activity's fragment
        // manager.
        calendarFragment.show(editUserProfileActivity.getSupportFragmentManager(), "DATE_PICKER");
    }
}
