/*
 * Login screen state that exposes the result holders of one LoginRepository, created along with
 * the view model, plus a String view of its error text. The holders are the repository's own
 * instances: loginResponse is its otpResult and signUpResponse is its loginResult.
 */
package app.login.viewmodel;

import androidx.lifecycle.LiveData;

import app.base.ResourceLiveData;
import app.login.api.LoginRepository;

import com.syderel.sa.login.model.APIResponse;
import com.syderel.sa.login.model.WrappedTokenResponse;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel
  extends ViewModel
{
  public final LoginRepository repository = new LoginRepository();
  public ResourceLiveData<APIResponse> loginResponse;
  public final LiveData<String> errorMessage;
  public Date lastUpdated;
  public ResourceLiveData<APIResponse> signUpResponse;
  public String token;
  public ResourceLiveData<WrappedTokenResponse> tokenResponse;
  
  public LoginViewModel()
  {
    // Maps through StringMapper, which casts each error value to String and passes it on
    // unchanged.
    LiveData mappedError = Transformations.map(this.repository.errorMessage, StringMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(mappedError, "map(repository.responseError) { it }");
    this.errorMessage = mappedError;
    this.loginResponse = this.repository.otpResult;
    this.signUpResponse = this.repository.loginResult;
    this.tokenResponse = this.repository.tokenResult;
    // lastUpdated starts at the creation time; token starts empty until something sets it.
    Date time = Calendar.getInstance().getTime();
    Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
    this.lastUpdated = time;
    this.token = "";
  }
}
