/*
 * Reacts to each Resource emitted while saving the profile and drives the edit-profile screen from
 * it. The status ordinal picks the branch: 0 turns loading on, 1 shows an error view whose action
 * refreshes, and 2 handles a finished response. A finished response without e-mail errors starts a
 * background update, shows a success message, returns the user's full name to the caller and
 * closes the activity. Otherwise the e-mail error is shown inline.
 */
package app.userprofile.edit;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.model.UserDetails;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserProfileResponseHandler extends Lambda implements Function1 {

    public final EditUserProfileActivity activity;

    public UserProfileResponseHandler(EditUserProfileActivity editUserProfileActivity) {
        super(1);
        this.activity = editUserProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        // Ordinals other than 0, 1 and 2 skip every branch and only return Unit.
        if (ordinal != 0) {
            if (ordinal == 1) {
                EditUserProfileActivity editUserProfileActivity = this.activity;
                String str = resource.errorMessage;
                LinearLayout linearLayout = (LinearLayout) editUserProfileActivity.findCachedViewById(R.id.editUserProfileContainer);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "editUserProfileContainer");
                // ProfileRefreshAction is handed over as the error view's action, so using it
                // calls activity.refresh().
                CommonUtils.showErrorView(linearLayout, str, new ProfileRefreshAction(editUserProfileActivity));
            } else if (ordinal == 2) {
                UserProfileResponse userProfileResponse = (UserProfileResponse) resource.data;
                // Loading is switched off before either outcome, so neither path leaves the
                // progress state showing.
                this.activity.setLoading(false);
                String text = null;
                com.syderel.sa.login.model.Error error;
                Collection emailErrors;
                if (userProfileResponse != null && (error = userProfileResponse.getErrors()) != null) {
                    emailErrors = error.getEmailErrors();
                } else {
                    emailErrors = null;
                }
                // z stays true when the e-mail error list is missing or empty. For example, an
                // errors object with an empty list still takes the success path.
                boolean z = true;
                if (emailErrors != null && !emailErrors.isEmpty()) {
                    z = false;
                }
                // no e-mail errors: the profile was saved
                if (z) {
                    // launch returns at once, so userUpdateDone runs on the IO dispatcher while
                    // this method continues. The activity may already be finishing by the time it
                    // completes.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> UserUpdateDoneContinuationKt.userUpdateDone(this.activity, userProfileResponse, c));
                    this.activity.showMessageRes(R.string.data_updated_successfully);
                    if (userProfileResponse != null) {
                        UserDetails userDetails = userProfileResponse.getUserDetails();
                        if (userDetails != null) {
                            text = userDetails.getFullName();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("USER_NAME", text);
                    // setResult comes before finish so the caller receives the result code and the
                    // USER_NAME extra. That extra is null when the response or its user details
                    // are missing.
                    this.activity.setResult(14310, intent);
                    this.activity.finish();
                } else {
                    ((LinearLayout) this.activity.findCachedViewById(R.id.userProfileContainer)).setVisibility(0);
                    ((LinearLayout) this.activity.findCachedViewById(R.id.emailErrorContainer)).setVisibility(0);
                    // The two containers above were made visible (0 is View.VISIBLE). This text
                    // view then shows only the first e-mail error from the response.
                    TextView textView = (TextView) this.activity.findCachedViewById(R.id.emailErrorTextView);
                    if (userProfileResponse != null) {
                        com.syderel.sa.login.model.Error error2 = userProfileResponse.getErrors();
                        if (error2 != null) {
                            List<String> emailErrorList = error2.getEmailErrors();
                            if (emailErrorList != null) {
                                text = emailErrorList.get(0);
                            }
                        }
                    }
                    textView.setText(String.valueOf(text));
                }
            }
        } else {
            // Ordinal 0: the request is in progress.
            this.activity.setLoading(true);
        }
        return Unit.INSTANCE;
    }
}
