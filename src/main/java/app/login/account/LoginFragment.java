/*
 * Login screen that takes a mobile number, checks it against a local pattern and, if it passes,
 * starts the OTP request through the activity-scoped LoginViewModel's repository. Button clicks
 * and the keyboard action both go through submitMobileNumber, and results come back through
 * observers on loginResponse and errorMessage that are bound to the activity, not the view. View
 * lookups go through findCachedView, whose cache is emptied when the view is destroyed. The
 * resumed flag decides whether errors are drawn, and the submitted number is kept in the view
 * model's token and put back in onStart.
 */
package app.login.account;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.android.util.AuthApi;
import app.android.util.AuthApi.CommonUtils;
import app.base.ResourceLiveData;
import app.cart.ui2.EditorActionListener;
import app.login.api.LoginRepository;
import app.login.viewmodel.LoginViewModel;

import com.syderel.sa.R;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class LoginFragment extends Fragment {
    
    public static final int defaultRequestCode;
    /**
     * Built on first getViewModel(); both providers resolve through requireActivity, so this must
     * not be read before the fragment is attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(this));
    /**
     * True only between onResume and onPause, and reset to false for each new view;
     * ErrorMessageHandler checks it before drawing an error.
     */
    public boolean resumed;
    /**
     * Maps view ids to views of the current hierarchy; onDestroyView clears it so a rebuilt view
     * never gets views from the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Returns the cached view, else looks it up in getView() and caches only a hit; it returns
     * null when no view exists yet or the id is absent, and a miss is tried again on the next
     * call.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
            }
            if (view != null) {
                map.put(i, view);
            }

        }
        return view;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    public final void submitMobileNumber() {
        // The internal_code string is put before the typed text and the combined string is what
        // gets validated, stored and sent.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.internal_code));
        sb.append(((AppCompatEditText) findCachedView(R.id.mobileNumberEditText)).getText());
        String number = sb.toString();
        Objects.requireNonNull(getViewModel());
        // matches() needs the whole string to fit: 05 or 5, then any digit except 2, then exactly
        // seven digits. For example 0501234567 passes, while 0521234567 fails on the 2.
        Pattern nativePattern = Pattern.compile("(05|5)([503649187])([0-9]{7})");
        if (nativePattern.matcher(number).matches()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                CommonUtils.hideKeyboard(activity);
            }
            LoginViewModel viewModel2 = getViewModel();
            Objects.requireNonNull(viewModel2);
            // Stored before the request so that onStart can put the number back into the field
            // when the view is rebuilt.
            viewModel2.token = number;
            LoginRepository repository = viewModel2.repository;
            Objects.requireNonNull(repository);
            ResourceLiveData resourceLiveData = repository.otpResult;
            AuthApi authApi = repository.api;
            StringBuilder sb2 = new StringBuilder();
            // The OS release is sent as Android(release) and the device as manufacturer(model); a
            // release 11 phone gives Android(11). These go with the number and a fixed string
            // literal as the login arguments.
            sb2.append("Android(");
            sb2.append(Build.VERSION.RELEASE);
            sb2.append(')');
            String sb3 = sb2.toString();
            StringBuilder sb4 = new StringBuilder();
            sb4.append(Build.MANUFACTURER);
            sb4.append('(');
            sb4.append(Build.MODEL);
            sb4.append(')');
            resourceLiveData.setCall(authApi.login(number, sb3, sb4.toString(), "3.1.26(1613719993)"));
            // load() is called only after setCall has attached the request to otpResult.
            repository.otpResult.load();
            Date time = Calendar.getInstance().getTime();
            // Records when this request was started.
            viewModel2.lastUpdated = time;
            return;
        }
        // On a failed match nothing is sent; the error is shown and the field is focused with its
        // text selected for retyping.
        showError(getString(R.string.invalid_mobile_number));
        AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedView(R.id.mobileNumberEditText);
        CommonUtils.focusAndSelectAll(appCompatEditText);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        // Registered once: the activity outlives the views that Back from the code step rebuilds.
        if (activity != null && !getViewModel().loginResponse.hasObservers()) {
            // These observers live with the activity, so they still fire after this view is gone;
            // the error path guards with resumed.
            LiveData liveData = getViewModel().loginResponse;
            LoginStateObserver stateHandler = new LoginStateObserver(this);
            liveData.observe(activity, new StateObserver(stateHandler));
            LiveData liveData2 = getViewModel().errorMessage;
            ErrorMessageHandler errorHandler = new ErrorMessageHandler(this);
            liveData2.observe(activity, new ErrorObserver(errorHandler));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        if (view != null) {
            // The field is focused here and again in onStart once the stored token is restored, so
            // the restored text ends up selected.
            AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.mobileNumberEditText);
            if (appCompatEditText != null) {
                CommonUtils.focusAndSelectAll(appCompatEditText);
            }
        }
        if (view != null) {
            EditText editText = (AppCompatEditText) view.findViewById(R.id.mobileNumberEditText);
            if (editText != null) {
                SubmitCallback submitCallback = new SubmitCallback(this);
                // EditorActionListener wraps SubmitCallback, so the keyboard action submits just
                // like the login button.
                editText.setOnEditorActionListener(new EditorActionListener(submitCallback));
            }
        }
        if (view != null) {
            AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.loginButton);
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new LoginButtonListener(this));
            }
        }
        this.resumed = false;
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, lookups after Back rebuilds the view would return views from the destroyed
        // hierarchy.
        this.viewCache.clear();
    }
    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }
    @Override
    public void onStart() {
        super.onStart();
        View view = this.getView();
        if (view != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.mobileNumberEditText);
            if (appCompatEditText != null) {
                // setText runs before focusAndSelectAll so that the selection covers the restored
                // number.
                appCompatEditText.setText(getViewModel().token);
            }
        }
        View view2 = this.getView();
        if (view2 != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) view2.findViewById(R.id.mobileNumberEditText);
            if (appCompatEditText != null) {
                CommonUtils.focusAndSelectAll(appCompatEditText);
            }
        }
    }
    static {
        int i;
        i = 0;
        // Always 0; the listener and observer classes read it but do not use the value.
        defaultRequestCode = i;
    }
    /**
     * true hides the error and the form and shows the progress bar; false only hides the progress
     * bar and does not bring back the form or the error container.
     */
    public final void setLoading(boolean b) {
        if (b) {
            ((LinearLayout) findCachedView(R.id.loginErrorContainer)).setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.loginProgressBar);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.loginFormContainer);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.loginProgressBar);
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Needs a created view, as the error container is cast and used without a null check; a null
     * message is shown as Unknown Error Occurred.
     */
    public final void showError(String str) {
        ((LinearLayout) findCachedView(R.id.loginErrorContainer)).setVisibility(View.VISIBLE);
        TextView textView = (TextView) findCachedView(R.id.loginErrorTextView);
        if (str == null) {
            str = "Unknown Error Occurred";
        }
        textView.setText(str);
    }
}
