/*
 * Concrete binding for the user profile layout that turns three LiveData values into view text,
 * visibility and a background. Each setter registers its LiveData under a local index, sets a
 * dirty bit and requests a rebind; later LiveData changes reach onFieldChange, which sets the same
 * bit. executeBindings takes and clears the bits under the lock, then recomputes and applies only
 * the groups whose own bit, or the initial bit 0x8, is set. The constructor and invalidateAll set
 * 0x8 so that pass fills every group.
 */
package app.profile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.model.UserDetails;

public class UserProfileBindingImpl extends UserProfileBinding  {

    /**
     * Maps layout view ids to slots 13 to 39 of the bindings array; slots 0 to 12 are absent here,
     * and those are exactly the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.userProfileContainerParent, 13);
        viewIdIndices.put(R.id.userProfileContainer, 14);
        viewIdIndices.put(R.id.languageTextView, 15);
        viewIdIndices.put(R.id.tv_page_num, 16);
        viewIdIndices.put(R.id.iv_barcode, 17);
        viewIdIndices.put(R.id.currency, 18);
        viewIdIndices.put(R.id.currency30Days, 19);
        viewIdIndices.put(R.id.redeemPointsButton, 20);
        viewIdIndices.put(R.id.line, 21);
        viewIdIndices.put(R.id.tv_wallet_label, 22);
        viewIdIndices.put(R.id.tv_wallet, 23);
        viewIdIndices.put(R.id.line1, 24);
        viewIdIndices.put(R.id.tv_language_label, 25);
        viewIdIndices.put(R.id.tv_language, 26);
        viewIdIndices.put(R.id.line2, 27);
        viewIdIndices.put(R.id.tv_edit_profile, 28);
        viewIdIndices.put(R.id.line3, 29);
        viewIdIndices.put(R.id.tv_orders, 30);
        viewIdIndices.put(R.id.line4, 31);
        viewIdIndices.put(R.id.tv_addresses, 32);
        viewIdIndices.put(R.id.iv_addresses_arrow, 33);
        viewIdIndices.put(R.id.line5, 34);
        viewIdIndices.put(R.id.tv_cars, 35);
        viewIdIndices.put(R.id.iv_cars_arrow, 36);
        viewIdIndices.put(R.id.line7, 37);
        viewIdIndices.put(R.id.tv_logout, 38);
        viewIdIndices.put(R.id.line6, 39);
    }

    // 0x1: showBadge, 0x2: userDetails, 0x4: showProgress, 0x8: initial full binding
    public long dirtyFlags = -1;

    public final NestedScrollView scrollContainer;
    public final AppCompatTextView pointsLabel;
    public final AppCompatTextView barcodeText;
    public final AppCompatTextView nameText;
    public final TextView lastVisitText;
    public final LinearLayout detailsLayout;

    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one per LiveData registered at index 0, 1 or 2; the
        // view arguments follow the superclass parameter order, so reordering either side pairs
        // slots with the wrong parameters and casts.
        super(bindingComponent, root, 3, (AppCompatTextView) bindings[12],
              (TextView) bindings[18], (TextView) bindings[19], (AppCompatTextView) bindings[11],
              (ImageView) bindings[33], (ImageView) bindings[17], (ImageView) bindings[36],
              (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4],
              (View) bindings[21], (View) bindings[24], (View) bindings[27], (View) bindings[29],
              (View) bindings[31], (View) bindings[34], (View) bindings[39], (View) bindings[37],
              (ProgressBar) bindings[1], (AppCompatTextView) bindings[20], (TextView) bindings[6],
              (TextView) bindings[5], (TextView) bindings[32], (TextView) bindings[35], (TextView) bindings[28],
              (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[38], (TextView) bindings[30],
              (TextView) bindings[16], (TextView) bindings[23], (TextView) bindings[22], (ConstraintLayout) bindings[14],
              (ConstraintLayout) bindings[13], (TextView) bindings[7]);
        // Every slot from 0 to 12 has its tag cleared here or below, including the views the
        // superclass stored.
        this.pointsBadge.setTag(null);
        this.tierBadge.setTag(null);
        this.levelText.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.pointsLabel = (AppCompatTextView) bindings[10];
        this.pointsLabel.setTag(null);
        this.barcodeText = (AppCompatTextView) bindings[2];
        this.barcodeText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.lastVisitText = (TextView) bindings[8];
        this.lastVisitText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[9];
        this.detailsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.pointsValue.setTag(null);
        this.couponValue.setTag(null);
        this.welcomeText.setTag(null);
        // The root is tagged with this binding under R.id.dataBinding before the first rebind is
        // requested.
        root.setTag(R.id.dataBinding, this);
        // 0x8 alone matches all three masks 0x9, 0xa and 0xc, so the first executeBindings fills
        // every group even while all LiveData fields are still null.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // 40 slots cover indices 0 to 39, the highest being 39 for line6 in viewIdIndices.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, null, viewIdIndices);
        return bindings;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting pending bits with 0x8 loses nothing, because 0x8 selects every group in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /** Variable ids are the ones the setters notify: 1 showBadge, 2 showProgress, 4 userDetails. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and changes nothing; a known id casts the value to LiveData,
        // so an object of another type throws ClassCastException there.
        if (variableId == 1) {
            setShowBadge((LiveData<Boolean>) variable);
        } else if (variableId == 2) {
            setShowProgress((LiveData<Boolean>) variable);
        } else if (variableId == 4) {
            setUserDetails((LiveData<UserDetails>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        // Copying and zeroing under the lock means a change arriving while views are being set
        // adds fresh bits and is bound in a later pass instead of being lost.
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        // Reading each field once keeps all three groups on the same LiveData objects even if a
        // setter replaces one during this pass.
        LiveData<Boolean> showBadge = mShowBadge;
        LiveData<UserDetails> userDetails = mUserDetails;
        LiveData<Boolean> showProgress = mShowProgress;

        // Zero equals View.VISIBLE; these defaults only survive for groups that are skipped, and
        // skipped groups are never applied.
        int tierBadgeVisibility = 0;
        Drawable pointsBadgeBgDrawable = null;
        // Mask 0x9 is showBadge or the initial pass. Example: after only setUserDetails the copy
        // is 0x2, and 0x2 & 0x9 is 0, so the badge views are left untouched.
        if ((dirtyFlagsCopy & 0x9L) != 0) {
            Boolean showBadgeValue = null;
            if (showBadge != null) {
                // read showBadge.getValue()
                showBadgeValue = showBadge.getValue();
            }

            // A null LiveData and a null value both count as false, which hides the tier badge and
            // gives the points badge rounded_brown_25.
            boolean showBadgeBoolean = showBadgeValue == null ? false : showBadgeValue;
            boolean showBadgeBooleanInvert = !showBadgeBoolean;
            // These bits only mark which branch was taken in the local copy; they never reach the
            // dirtyFlags field.
            if ((dirtyFlagsCopy & 0x9L) != 0) {
                if (showBadgeBooleanInvert) {
                    dirtyFlagsCopy |= 0x20000L;
                } else {
                    dirtyFlagsCopy |= 0x10000L;
                }
            }
            if ((dirtyFlagsCopy & 0x9L) != 0) {
                if (showBadgeBoolean) {
                    dirtyFlagsCopy |= 0x200L;
                } else {
                    dirtyFlagsCopy |= 0x100L;
                }
            }

            tierBadgeVisibility = showBadgeBooleanInvert ? View.GONE : View.VISIBLE;

            pointsBadgeBgDrawable = showBadgeBoolean
                    ? AppCompatResources.getDrawable(pointsBadge.getContext(), R.drawable.brown_rounded_end_25)
                    : AppCompatResources.getDrawable(pointsBadge.getContext(), R.drawable.rounded_brown_25);
        }

        String levelString = null;
        int levelVisibility = 0;
        String pointsString = null;
        String barcodeString = null;
        String welcomeString = null;
        int nameVisibility = 0;
        String lastVisitString = null;
        int lastVisitVisibility = 0;
        int detailsVisibility = 0;
        String pointsValueString = null;
        String couponValueString = null;
        Integer totalVisits = null;
        boolean hasTotalVisits = false;
        // Mask 0xa is userDetails or the initial pass; every details text and visibility is
        // computed here and applied together further down.
        if ((dirtyFlagsCopy & 0xaL) != 0) {
            UserDetails userDetailsObj = null;
            if (userDetails != null) {
                // read userDetails.getValue()
                userDetailsObj = userDetails.getValue();
            }

            String fullName = null;
            String lastVisitDay = null;
            Integer totalPoints = null;
            String level = null;
            String code = null;
            Integer pointsValueNumber = null;
            Integer couponValueNumber = null;
            // With a null LiveData or a null value every field stays null, and the strings below
            // are still built from those nulls.
            if (userDetailsObj != null) {
                fullName = userDetailsObj.getFullName();
                lastVisitDay = userDetailsObj.getLastVisitDay();
                totalPoints = userDetailsObj.getTotalPoints();
                level = userDetailsObj.getLevel();
                totalVisits = userDetailsObj.getTotalVisits();
                code = userDetailsObj.getCode();
                pointsValueNumber = userDetailsObj.getTotalSavings();
                couponValueNumber = userDetailsObj.getTotalSavingsInLast30Days();
            }

            // The formatted welcome string goes to nameText, whose visibility follows hasFullName
            // below.
            welcomeString = nameText.getResources().getString(R.string.welcome_name_here, fullName);
            boolean hasFullName = fullName != null;
            boolean lastVisitDayIsNull = lastVisitDay == null;
            lastVisitString = lastVisitText.getResources().getString(R.string.last_visit, lastVisitDay);
            boolean totalPointsIsNull = totalPoints == null;
            pointsString = pointsLabel.getResources().getString(R.string.points_0, totalPoints);
            boolean hasLevel = level != null;
            levelString = levelText.getResources().getString(R.string.level, level);
            hasTotalVisits = totalVisits != null;
            barcodeString = barcodeText.getResources().getString(R.string.barcodeValue, code);
            // String concatenation turns a null Integer into "null", so with no user details both
            // value texts read "null"; a value of 1250 becomes "1250".
            pointsValueString = "" + pointsValueNumber;
            couponValueString = "" + couponValueNumber;

            // Each null check also records a branch bit in the copy; 0x80000, set when totalVisits
            // is non-null, is read again when building the visit text.
            if ((dirtyFlagsCopy & 0xaL) != 0) {
                if (hasFullName) {
                    dirtyFlagsCopy |= 0x2000L;
                } else {
                    dirtyFlagsCopy |= 0x1000L;
                }
            }
            if ((dirtyFlagsCopy & 0xaL) != 0) {
                if (lastVisitDayIsNull) {
                    dirtyFlagsCopy |= 0x20L;
                } else {
                    dirtyFlagsCopy |= 0x10L;
                }
            }
            if ((dirtyFlagsCopy & 0xaL) != 0) {
                if (totalPointsIsNull) {
                    dirtyFlagsCopy |= 0x8000L;
                } else {
                    dirtyFlagsCopy |= 0x4000L;
                }
            }
            if ((dirtyFlagsCopy & 0xaL) != 0) {
                if (hasLevel) {
                    dirtyFlagsCopy |= 0x800L;
                } else {
                    dirtyFlagsCopy |= 0x400L;
                }
            }
            if ((dirtyFlagsCopy & 0xaL) != 0) {
                if (hasTotalVisits) {
                    dirtyFlagsCopy |= 0x80000L;
                } else {
                    dirtyFlagsCopy |= 0x40000L;
                }
            }

            // A missing level, name or last visit hides only that view, while a null totalPoints
            // hides the whole detailsLayout.
            levelVisibility = hasLevel ? View.VISIBLE : View.GONE;
            nameVisibility = hasFullName ? View.VISIBLE : View.GONE;
            lastVisitVisibility = lastVisitDayIsNull ? View.GONE : View.VISIBLE;
            detailsVisibility = totalPointsIsNull ? View.GONE : View.VISIBLE;
        }

        int progressVisibility = 0;
        // Mask 0xc is showProgress or the initial pass; a null value reads as false, so the bar
        // stays GONE until a true value arrives.
        if ((dirtyFlagsCopy & 0xcL) != 0) {
            Boolean showProgressValue = null;
            if (showProgress != null) {
                // read showProgress.getValue()
                showProgressValue = showProgress.getValue();
            }

            boolean showProgressBoolean = showProgressValue == null ? false : showProgressValue;
            if ((dirtyFlagsCopy & 0xcL) != 0) {
                if (showProgressBoolean) {
                    dirtyFlagsCopy |= 0x80L;
                } else {
                    dirtyFlagsCopy |= 0x40L;
                }
            }

            // read showProgress.getValue() ? View.VISIBLE : View.GONE
            progressVisibility = showProgressBoolean ? View.VISIBLE : View.GONE;
        }

        String totalVisitsString = null;
        // 0x80000 is set above only when totalVisits is non-null in this pass, so 12 gives "12";
        // the next statement then shows "0" for a missing count and yields null outside the
        // details group, where it is not applied.
        if ((dirtyFlagsCopy & 0x80000L) != 0) {
            totalVisitsString = "" + totalVisits;
        }
        // falls back to "0" when the user has no visit count
        String totalVisitsText = (dirtyFlagsCopy & 0xaL) != 0 ? (hasTotalVisits ? totalVisitsString : "0") : null;

        // Each group is applied under the same mask that computed it, so a skipped group keeps
        // whatever its views showed before.
        if ((dirtyFlagsCopy & 0x9L) != 0) {
            this.pointsBadge.setBackground(pointsBadgeBgDrawable);
            this.tierBadge.setVisibility(tierBadgeVisibility);
        }
        if ((dirtyFlagsCopy & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.levelText, levelString);
            this.levelText.setVisibility(levelVisibility);
            TextViewBindingAdapter.setText(this.pointsLabel, pointsString);
            TextViewBindingAdapter.setText(this.barcodeText, barcodeString);
            TextViewBindingAdapter.setText(this.nameText, welcomeString);
            this.nameText.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.lastVisitText, lastVisitString);
            this.lastVisitText.setVisibility(lastVisitVisibility);
            this.detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.pointsValue, pointsValueString);
            TextViewBindingAdapter.setText(this.couponValue, couponValueString);
            // welcomeText, the view stored under that field name, receives the total-visits text,
            // while the welcome string goes to nameText.
            TextViewBindingAdapter.setText(this.welcomeText, totalVisitsText);
        }
        if ((dirtyFlagsCopy & 0xcL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index each setter registers under: 0 badge, 1 details, 2
        // progress.
        switch (localFieldId) {
            case 0 :
                return onChangeShowBadge((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeUserDetails((LiveData<UserDetails>) object, fieldId);
            case 2 :
                return onChangeShowProgress((LiveData<Boolean>) object, fieldId);
        }
        // Any other index does not belong to this binding, and returning false requests no rebind.
        return false;
    }
    /**
     * Only fieldId 0, which the LiveData observer reports for a new value, sets the dirty bit;
     * returning true lets the base class request the rebind.
     */
    private boolean onChangeShowBadge(LiveData<Boolean> ShowBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the badge, but it marks 0x2 so only the details group is recomputed.
     */
    private boolean onChangeUserDetails(LiveData<UserDetails> userDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking 0x4 so only the progress bar visibility is recomputed.
     */
    private boolean onChangeShowProgress(LiveData<Boolean> ShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the 0x8 set at construction, counts as pending until
        // executeBindings zeroes the field.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowBadge(LiveData<Boolean> ShowBadge) {
        // Index 0 here matches case 0 in onFieldChange().
        updateLiveDataRegistration(0, ShowBadge);
        // The registration above moves the observer at index 0 from the previous LiveData to this
        // one; a null argument just removes it.
        this.mShowBadge = ShowBadge;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the id setVariable dispatches to this setter.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setShowProgress(LiveData<Boolean> ShowProgress) {
        // Index 2 here matches case 2 in onFieldChange(); the dirty bit is 0x4, not 0x2.
        updateLiveDataRegistration(2, ShowProgress);
        this.mShowProgress = ShowProgress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Property id 2 is the id setVariable dispatches to this setter.
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setUserDetails(LiveData<UserDetails> userDetails) {
        // Index 1 here matches case 1 in onFieldChange(); the dirty bit is 0x2.
        updateLiveDataRegistration(1, userDetails);
        this.mUserDetails = userDetails;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 4 is the id setVariable dispatches to this setter.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
