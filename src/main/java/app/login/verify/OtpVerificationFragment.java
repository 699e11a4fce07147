/*
 * Runs the four-digit code entry screen: it builds the digit fields, watches three view-model
 * streams, and sends the joined code for checking once every digit is filled. The view model comes
 * from the host activity's store, and its token field supplies both the number shown on screen and
 * the number sent with the code. The observer classes act only while the resumed flag is set, and
 * they switch the progress bar and code container through setLoading and findCachedView. onStart
 * launches a one-second countdown job that onStop cancels, so each start and stop pair owns one
 * job.
 */
package app.login.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.login.api.LoginRepository;
import app.android.util.AuthApi.CommonUtils;
import app.login.viewmodel.LoginViewModel;
import app.storage.RepeatingTask;
import app.storage.Timers;
import app.cart.ui2.EditorActionListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fragment where the user enters the four-digit code sent to their mobile number.
 * It handles the input of the code and sends it for checking once all digits are filled.
 */
public final class OtpVerificationFragment extends Fragment {
    /**
     * Used as a View visibility value, where 0 is View.VISIBLE.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved on the first getValue call. Because the store and factory come from the host
     * activity, the fragment gets the activity-scoped LoginViewModel instead of a fragment-scoped
     * one.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreLookup(this), this::getDefaultViewModelCreationExtras, new ViewModelFactoryLookup(this));
    /**
     * Set true in onResume and false in onPause. The observers check it and ignore any update
     * delivered outside that window.
     */
    public boolean resumed;
    /**
     * Holds the countdown coroutine started by startResendCountdown. It is reset to null when
     * onStop cancels it.
     */
    public Job timerJob;
    /**
     * Maps view ids to views found in the current view hierarchy. It is cleared in onDestroyView
     * so a recreated view is never served views from the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_verify, container, false);
        EditText lastDigit = (AppCompatEditText) v.findViewById(R.id.codeDigit4);
        lastDigit.setOnEditorActionListener(new EditorActionListener(new ResendAction(this)));
        View resendButton = v.findViewById(R.id.resendButton);
        if (resendButton != null) {
            resendButton.setOnClickListener(new ClearCodeClickListener(this));
        }

        View codeSentTo = v.findViewById(R.id.weSentTheCodeTo);
        Object[] formatArgs = new Object[1];
        // The view model's token fills the single placeholder of the we_sent_the_code_to string.
        formatArgs[0] = this.getViewModel().token;
        ((TextView) codeSentTo).setText(getResources().getString(R.string.we_sent_the_code_to, formatArgs));
        AppCompatEditText codeDigit1 = (AppCompatEditText) v.findViewById(R.id.codeDigit1);
        if (codeDigit1 != null) {
            CommonUtils.focusAndSelectAll(codeDigit1);
        }

        // Each digit gets its own after-text-changed listener built from the root view. Only the
        // fourth digit's listener is also given the fragment.
        AppCompatEditText digit = (AppCompatEditText) v.findViewById(R.id.codeDigit1);
        if (digit != null) {
            CommonUtils.addAfterTextChangedListener(digit, new FocusSecondDigitIfFilled(v));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit2);
        if (digit != null) {
            CommonUtils.addAfterTextChangedListener(digit, new FocusNextDigitOrFirst(v));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit3);
        if (digit != null) {
            CommonUtils.addAfterTextChangedListener(digit, new FocusDigitFourOrTwo(v));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit4);
        if (digit != null) {
            CommonUtils.addAfterTextChangedListener(digit, new SubmitOrFocusThirdDigit(this, v));
        }

        // The enter listeners on digits two to four are built with the fragment itself rather than
        // with the root view.
        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit2);
        if (digit != null) {
            CommonUtils.setOnEnterListener(digit, new FocusFirstIfSecondEmpty(this));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit3);
        if (digit != null) {
            CommonUtils.setOnEnterListener(digit, new ClearFirstIfSecondBlank(this));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit2);
        if (digit != null) {
            CommonUtils.setOnEnterListener(digit, new FocusFirstOnEmpty(this));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit3);
        if (digit != null) {
            CommonUtils.setOnEnterListener(digit, new FocusSecondOnEmpty(this));
        }

        digit = (AppCompatEditText) v.findViewById(R.id.codeDigit4);
        if (digit != null) {
            CommonUtils.setOnEnterListener(digit, new FocusThirdOnEmpty(this));
        }

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The streams are observed only when the fragment is attached to an activity. Each stream
        // uses the fragment as its lifecycle owner.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            this.getViewModel().tokenResponse.observe(this, new CallbackConsumer(new TokenResultObserver(this)));
            this.getViewModel().errorMessage.observe(this, new ItemConsumer(new ErrorObserver(this)));
            this.getViewModel().signUpResponse.observe(this, new ValueConsumer(new StateObserver(this)));
        }

    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Shows the progress bar and hides the code container while loading; otherwise hides the progress bar.
     */
    public final void setLoading(boolean loading) {
        // Loading shows the bar and hides the code container with GONE (8). The false branch only
        // hides the bar and leaves the container as it is, so callers that need the container
        // visible show it again themselves.
        if (loading) {
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
            if (progressBar != null) {
                progressBar.setVisibility(DEFAULT_VALUE);
            }

            LinearLayout codeContainer = (LinearLayout) findCachedView(R.id.verificationCodeContainer);
            if (codeContainer != null) {
                codeContainer.setVisibility(8);
            }
        } else {
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }

    }

    /**
     * Focuses the first digit and afterwards starts the resend countdown.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppCompatEditText codeDigit1 = (AppCompatEditText) this.findCachedView(R.id.codeDigit1);
        if (codeDigit1 != null) {
            CommonUtils.focusAndSelectAll(codeDigit1);
        }

        // This runs on every start, so coming back to the screen begins a fresh countdown after
        // onStop cancelled the previous one.
        this.startResendCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.timerJob != null) {
            // The job runs in GlobalScope, which is not tied to this fragment. It has to be
            // cancelled here, or it would keep posting ticks after the fragment stops.
            this.timerJob.cancel((CancellationException) null);
            this.timerJob = null;
        }
    }

    /**
     * Sets the boolean "resumed" to true
     */
    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    /**
     * Sets the boolean "resumed" to false
     */
    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    /**
     * Clears the view cache
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Without clearing the cache,
        // findCachedView would return them after onCreateView inflates a new view.
        this.viewCache.clear();
    }

    /**
     * Disables the resend button and starts a job that ticks once a second to update the countdown.
     */
    public final void startResendCountdown() {
        // This is called from onStart, when the view exists, so the cached lookup can find the
        // button.
        View resendButton = findCachedView(R.id.resendButton);
        if (resendButton != null) {
            ((AppCompatTextView) resendButton).setEnabled(false);
        }

        // Posts the seconds left of the 60 seconds since the code was sent.
        final class CountdownTick extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object job) {
                // lastUpdated is read again on every tick, so if it changes, the count runs from
                // the new time.
                long sentAt = OtpVerificationFragment.this.getViewModel().lastUpdated.getTime();
                // Integer division truncates the elapsed time to whole seconds. For example, a
                // code sent 15,500 ms ago gives 15, so 45 is posted. After 60 seconds the value
                // goes negative.
                long secondsLeft = 60 - (Calendar.getInstance().getTime().getTime() - sentAt) / 1000;
                View root = OtpVerificationFragment.this.getView();
                if (root != null) {
                    // The tick runs inside the coroutine on the default dispatcher, so posting to
                    // the root view moves the UI update onto the main thread. If the view is gone,
                    // the tick is skipped.
                    root.post(new CountdownTickRunnable(secondsLeft, OtpVerificationFragment.this));
                }
                return Unit.INSTANCE;
            }

            public CountdownTick() {
                super(1);
            }
        }
        CountdownTick tick = new CountdownTick();
        // The job is launched in GlobalScope with the default dispatcher. It is kept in timerJob
        // so onStop can cancel it, and it is also stored in Timers.currentJob.
        timerJob = Timers.currentJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RepeatingTask(61, tick, 1000L).invoke(c));
    }

    /**
     * Returns the view with the given id from the cache, or looks it up in the fragment's
     * view and caches it.
     *
     * @param id The id of the view to retrieve from the cache or view hierarchy.
     * @return the cached or found view, or null if the view is not found.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View result = cache.get(id);
        // Only non-null results are cached. A lookup made before the view exists, or for an id
        // that is absent from the layout, is tried again on the next call.
        if (result == null) {
            View root = getView();
            if (root != null) {
                result = root.findViewById(id);
                if (result != null) {
                    cache.put(id, result);
                    return result;
                }
            }

            result = null;
        }
        return result;
    }

    /**
     * Focuses the first empty digit; when all four digits are filled, sends the entered
     * code together with the mobile number for checking.
     */
    public static final void submitCode(OtpVerificationFragment fragment) {
        // Digits are checked in order from one to four, and the first one whose text is empty gets
        // focus. A missing view or null text counts as filled. For example, digits 1, 2, empty, 4
        // puts focus on digit three and sends nothing.
        AppCompatEditText digit1 = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit1);
        CharSequence digit1Text;
        AppCompatEditText emptyDigit;
        if (digit1 != null && (digit1Text = digit1.getText()) != null && digit1Text.length() == 0) {
            emptyDigit = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit1);
        } else {
            AppCompatEditText digit2 = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit2);
            CharSequence digit2Text;
            if (digit2 != null && (digit2Text = digit2.getText()) != null && digit2Text.length() == 0) {
                emptyDigit = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit2);
            } else {
                AppCompatEditText digit3 = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit3);
                CharSequence digit3Text;
                if (digit3 != null && (digit3Text = digit3.getText()) != null && digit3Text.length() == 0) {
                    emptyDigit = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit3);
                } else {
                    AppCompatEditText digit4 = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit4);
                    CharSequence digit4Text;
                    if (digit4 != null && (digit4Text = digit4.getText()) != null && digit4Text.length() == 0) {
                        emptyDigit = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit4);
                    } else {
                        LoginViewModel viewModel = fragment.getViewModel();
                        AppCompatEditText first = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit1);
                        // The four texts are joined in field order, so digits 1, 2, 3, 4 give the
                        // code "1234".
                        StringBuilder builder = new StringBuilder().append(first != null ? first.getText() : null);
                        AppCompatEditText second = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit2);
                        builder.append(second != null ? second.getText() : null);
                        AppCompatEditText third = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit3);
                        builder.append(third != null ? third.getText() : null);
                        AppCompatEditText fourth = (AppCompatEditText) fragment.findCachedView(R.id.codeDigit4);
                        String code = builder.append(fourth != null ? fourth.getText() : null).toString();
                        // An empty token means no number is known yet, so the method throws
                        // IllegalArgumentException instead of sending the request.
                        if (viewModel.token.length() == 0) {
                            throw new IllegalArgumentException("EMPTY MOBILE NUMBER YOU HAVE TO CALL LOGIN OR REGISTER FIRST");
                        }
                        LoginRepository repository = viewModel.repository;
                        String mobileNumber = viewModel.token;
                        // The checkCode request for this number and code is installed on
                        // tokenResult before load() is called, so the load uses it.
                        repository.tokenResult.setCall(repository.api.checkCode(mobileNumber, code));
                        repository.tokenResult.load();
                        return;
                    }
                }
            }
        }
        // This is reached only on the early-exit path, after one of the digit checks found an
        // empty field.
        if (emptyDigit != null) {
            CommonUtils.focusAndSelectAll(emptyDigit);
        }
    }
}
