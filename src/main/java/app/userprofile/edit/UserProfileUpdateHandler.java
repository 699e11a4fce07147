/*
 * Handles each state of a user-profile Resource for the edit-profile screen, switching on the
 * status ordinal. Ordinal 0 shows loading. Ordinal 1 shows an error view with a reload action.
 * Ordinal 2 hides loading, copies the user's details into the form fields and stores the country
 * and region ids on the activity. It always returns Unit.
 */
package app.userprofile.edit;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserProfileUpdateHandler extends Lambda implements Function1 {
    public final EditUserProfileActivity activity;

    public UserProfileUpdateHandler(EditUserProfileActivity editUserProfileActivity) {
        super(1);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        UserDetails userDetails;
        Resource resource2 = (Resource) obj;
        // Branching on ordinals ties this code to the declaration order of the status enum;
        // reordering its constants changes which branch runs. Ordinals other than 0 to 2 do
        // nothing.
        switch (resource2.status.ordinal()) {
            case 0:
                EditUserProfileActivity.showLoading(this.activity, true);
                break;
            // The error branch shows the error view but does not turn the loading indicator off.
            case 1:
                EditUserProfileActivity editUserProfileActivity = this.activity;
                String str = resource2.errorMessage;
                LinearLayout linearLayout = (LinearLayout) editUserProfileActivity.findCachedViewById(R.id.editUserProfileContainer);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "editUserProfileContainer");
                CommonUtils.showErrorView(linearLayout, str, new ProfileLoadAction(editUserProfileActivity));
                break;
            case 2:
                EditUserProfileActivity.showLoading(this.activity, false);
                // With no data, or no details inside it, loading is hidden but no field is
                // touched.
                UserProfileResponse userProfileResponse = (UserProfileResponse) resource2.data;
                if (userProfileResponse != null) {
                    userDetails = userProfileResponse.getUserDetails();
                } else {
                    userDetails = null;
                }
                // Throws a NullPointerException if the activity is null.
                Objects.requireNonNull(this.activity);
                if (userDetails != null) {
                    // Each field is written only when its value is non-null, so a null value keeps
                    // whatever the form already shows.
                    String fullName = userDetails.getFullName();
                    if (fullName != null) {
                        ((EditText) this.activity.findCachedViewById(R.id.userNameEditText)).setText(fullName);
                    }
                    String email = userDetails.getEmail();
                    if (email != null) {
                        ((EditText) this.activity.findCachedViewById(R.id.userEmailEditText)).setText(email);
                    }
                    // Gender is lower-cased with the English locale so that "MALE" or "Male" still
                    // matches; any other value leaves both radio buttons as they were.
                    if (userDetails.getGender() != null) {
                        String gender = userDetails.getGender();
                        Locale locale = Locale.ENGLISH;
                        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                        String lowerCase = gender.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (Intrinsics.areEqual(lowerCase, "male")) {
                            ((RadioButton) this.activity.findCachedViewById(R.id.maleRadioButton)).setChecked(true);
                        } else {
                            String gender2 = userDetails.getGender();
                            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                            String lowerCase2 = gender2.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                            if (Intrinsics.areEqual(lowerCase2, "female")) {
                                ((RadioButton) this.activity.findCachedViewById(R.id.femaleRadioButton)).setChecked(true);
                            }
                        }
                    }
                    // The raw string is shown first; only a value that parses as yyyy-MM-dd
                    // updates the activity's calendar. A parse failure leaves the calendar
                    // unchanged, while the text stays visible.
                    String birthDate = userDetails.getBirthDate();
                    if (birthDate != null) {
                        ((TextView) this.activity.findCachedViewById(R.id.dateOfBirth)).setText(birthDate);
                        try {
                            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthDate);
                            if (parse != null) {
                                this.activity.calendar.setTime(parse);
                            }
                        } catch (Exception unused) {
                        }
                    }
                    // The country name is shown only if present, and it is blanked when the id is
                    // missing, so a name without an id displays an empty string; the same rule
                    // applies to the region below.
                    String userCountry = userDetails.getUserCountry();
                    if (userCountry != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(R.id.countryText);
                        if (userDetails.getUserCountryId() == null) {
                            userCountry = "";
                        }
                        appCompatTextView.setText(userCountry);
                    }
                    String region = userDetails.getRegion();
                    if (region != null) {
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.activity.findCachedViewById(R.id.cityText);
                        if (userDetails.getRegionId() == null) {
                            region = "";
                        }
                        appCompatTextView2.setText(region);
                    }
                    // A missing id is stored as -1. For example, a null regionId sets
                    // selectedRegionId to -1.
                    Integer regionId = userDetails.getRegionId();
                    int i2 = -1;
                    this.activity.selectedRegionId = regionId != null ? regionId.intValue() : -1;
                    Integer userCountryId = userDetails.getUserCountryId();
                    if (userCountryId != null) {
                        i2 = userCountryId.intValue();
                    }
                    this.activity.selectedCountryId = i2;
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
