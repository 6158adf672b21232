/*
 * Sends the login screen's requests to the server and turns each reply into calls on the
 * SwitchView: sign-in, registration, verification codes, password reset and the profile form.
 * Every public method builds its own RxJava pipeline. The ApiClient request runs on the io
 * scheduler and its Disposable goes to addDisposable at subscribe time. A mapping step logs the
 * ValueHolder message and branches on its code. A main-thread consumer then hides loading and acts
 * on the mapped object. A failed request, a parse error or a null mapping result all reach the
 * same throwable consumer, which hides loading and hands the error to ErrorHandler; the three
 * sign-in paths store the token and login id in the "UserInfo" preferences before they call
 * onSignedIn(true, ...).
 */
package com.lannelix.moeet.login;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lannelix.moeet.Bean.IsRegister;
import com.lannelix.moeet.Bean.TokenBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the login screen. Each method makes one ApiClient call and maps the ValueHolder to
 * an Object; the runtime type of that Object (a bean or a String) decides which view update runs.
 * Success always means getCode() equals "200".
 */
public class LoginPresenter extends BasePresenter<MvpContracts.SwitchView> implements
        MvpContracts.FormContract {
    /**
     * One parser shared by the token and registration-status mappings. The login mappings use it
     * on the main thread, but checkRegister uses it on an io thread because that pipeline has no
     * observeOn before its map.
     */
    private Gson gson = new Gson();
    /**
     * Hands the view to the base presenter. Every pipeline below reaches it through the inherited
     * view field, since this class declares none of its own.
     */
    public LoginPresenter(MvpContracts.SwitchView view) {
        super(view);
    }

    /**
     * Calls sendCode. The view's loading flag is set in the mapping step, so it is always set
     * before hideLoading runs in the result consumer.
     */
    @Override
    public void sendCode(String phone, String scene, String deviceId) {
        // subscribeOn moves the request to an io thread. The doOnSubscribe below sits downstream
        // of subscribeOn, so in RxJava 2 it runs on the thread that calls sendCode, and
        // showLoading fires there.
        ApiClient.getInstance().sendCode(phone,scene,deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Disposable is handed over at subscribe time, so the base presenter
                        // holds it for the whole request and not only once a reply has come back.
                        addDisposable(disposable);
                        view.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        // A null getCode() throws here and is routed to the throwable consumer.
                        // With RxJava 2 a null return from this mapping does the same, so a null
                        // getMsg() on failure also ends in that consumer.
                        if (valueHolder.getCode().equals("200")) {
                            // The view learns the outcome here, before the consumer hides loading.
                            // On success the consumer then receives the same "200" string and logs
                            // it like any other String.
                            view.onCodeSent(true);
                            return valueHolder.getCode();
                        }
                        else {
                            view.onCodeSent(false);
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // hideLoading runs for every mapped result, a success code or a failure
                        // code alike, so the loading shown in doOnSubscribe is cleared either way.
                        view.hideLoading();
                        if(o instanceof String){
                            Log.d("TAG", (String) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Reached when the request fails or the mapping step throws. For a network
                    // error the view gets no onCodeSent call at all, only hideLoading.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Calls login. On success the data is parsed into a TokenBean. On failure the view gets
     * onSignedIn(false, 0) from the mapping step.
     */
    @Override
    public void passwordLogin(String phone, String password) {
        // Threading matches sendCode: the request runs on io, showLoading runs on the calling
        // thread, and the map and consumer run on the main thread.
        ApiClient.getInstance().login(phone,password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        if (valueHolder.getCode().equals("200")) {
                            // The data object's toString() text is parsed as JSON into a
                            // TokenBean. Null data or text that cannot be parsed throws here and
                            // ends in the throwable consumer, with no onSignedIn call of either
                            // kind.
                            return gson.fromJson(valueHolder.getData().toString(),TokenBean.class);
                        }
                        else {
                            // Failure is reported from the map with 0 as the is_design argument.
                            // The message is then passed on only to be logged.
                            view.onSignedIn(false,0);
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        if(o instanceof TokenBean){
                            // The "UserInfo" instance name and the "token" and "loginid" keys are
                            // shared with codeLogin and register and must stay identical.
                            SPUtils.getInstance("UserInfo").put("token",((TokenBean) o).getToken());
                            SPUtils.getInstance("UserInfo").put("loginid",((TokenBean) o).getLoginId());
                            // The view is told only after both values are stored, and it gets the
                            // bean's is_design value as received. No is_design entry is written to
                            // the preferences here.
                            view.onSignedIn(true,((TokenBean) o).getIs_design());
                        }
                        else if(o instanceof String){
                            Log.d("TAG", (String) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A network or parse error clears loading, but the view hears of no failed
                    // sign-in through onSignedIn.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Calls resetPassword. onPasswordReset is decided in the mapping step, and on success the raw
     * getData() object is passed on unparsed.
     */
    @Override
    public void resetPassword(String phone, String password) {
        // Threading matches sendCode: the request runs on io, showLoading runs on the calling
        // thread, and the map and consumer run on the main thread.
        ApiClient.getInstance().resetPassword(phone,password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        if (valueHolder.getCode().equals("200")) {
                            // onPasswordReset(true) fires before the data moves on. If getData()
                            // returned null, RxJava 2 would reject the null mapping result, so the
                            // throwable consumer would run as well, after this success call.
                            view.onPasswordReset(true);
                            return valueHolder.getData();
                        }
                        else {
                            // Failure is reported inside the map, so the view knows the outcome
                            // before the consumer logs the message.
                            view.onPasswordReset(false);
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        if(o instanceof TokenBean){
                        }
                        else if(o instanceof String){
                            // Normally only the failure message reaches this branch. A success
                            // whose data object is itself a String would be logged the same way.
                            Log.d("TAG", (String) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Calls modifyPersonalInfo with an empty string as the last argument. The view gets onFormSubmitted(true)
     * only for a "200" result.
     */
    @Override
    public void submitForm(int loginId, String token, String nickName, int gender, String birthday) {
        // Unlike the login pipelines, no observeOn comes before the map, so the mapping runs on an
        // io thread. For that reason it makes no view calls and leaves every view update to the
        // main-thread consumer.
        ApiClient.getInstance().modifyPersonalInfo(loginId, token,nickName,gender,birthday,"")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoading("");
                    }
                })
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        // getCode() is "200" on this path, so the consumer's equals("200") test
                        // recognises success. A failure whose getMsg() were also "200" would read
                        // as success too.
                        if (valueHolder.getCode().equals("200")) {
                            return valueHolder.getCode();
                        }
                        else {
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        // Both outcomes arrive as Strings, so the equals test below is all that
                        // tells them apart. For example, a code "0" with message "fail" maps to
                        // "fail" and gives onFormSubmitted(false).
                        if(o instanceof String){
                            if(o.equals("200")){
                                view.onFormSubmitted(true);
                            }
                            else{
                                view.onFormSubmitted(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A network or mapping error calls neither onFormSubmitted(true) nor
                    // onFormSubmitted(false), so the view learns nothing about the form's outcome
                    // from this path.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Calls checkCode without showLoading, yet hideLoading still runs in both terminal
     * consumers. The view must tolerate hiding a loading state that was never shown.
     */
    @Override
    public void checkCode(String phone, String scene, String code) {
        // The request runs on io, and with no showLoading the subscribe-time step only registers
        // the Disposable. The map and consumer still run on the main thread.
        ApiClient.getInstance().checkCode(phone,scene,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        if (valueHolder.getCode().equals("200")) {
                            // scene is captured by the anonymous class, so it must stay effectively
                            // final; it is passed back to the view in both outcomes.
                            view.onCodeChecked(true,scene);
                            // Returning the code makes the consumer log "200" on success, just as
                            // it logs the message on failure. Neither value changes what the view
                            // was told.
                            return valueHolder.getCode();
                        }
                        else {
                            view.onCodeChecked(false,scene);
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        if(o instanceof String){
                            Log.d("TAG", (String) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On an error the view gets no onCodeChecked call, so whatever it does with
                    // the checked scene does not run. Only hideLoading and ErrorHandler act.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Calls codeLogin without showing loading. A failure code reaches the consumer but is neither
     * logged nor shown, so the view gets no onSignedIn(false, ...) call.
     */
    @Override
    public void codeLogin(String phone, String code) {
        ApiClient.getInstance().codeLogin(phone,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        if (valueHolder.getCode().equals("200")) {
                            // Parsing works as in passwordLogin: null data or text that cannot be
                            // parsed throws and goes to the throwable consumer, and no onSignedIn
                            // call is made.
                            return gson.fromJson(valueHolder.getData().toString(),TokenBean.class);
                        }
                        else {
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        if (o instanceof TokenBean) {
                            SPUtils.getInstance("UserInfo").put("token",((TokenBean) o).getToken());
                            SPUtils.getInstance("UserInfo").put("loginid",((TokenBean) o).getLoginId());
                            // Unlike passwordLogin, this path also stores is_design next to the token
                            // and login id.
                            SPUtils.getInstance("UserInfo").put("is_design",((TokenBean) o).getIs_design());
                            // onSignedIn gets the same is_design value that was just stored, so
                            // the view and the "UserInfo" preferences agree.
                            view.onSignedIn(true,((TokenBean) o).getIs_design());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Here, as on a failure code, the view gets no onSignedIn call, so it only
                    // sees loading end.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Calls register. Success handling matches codeLogin, while failure also reports
     * onSignedIn(false, 0) and logs the code.
     */
    @Override
    public void register(String phone, String password) {
        ApiClient.getInstance().register(phone,password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Loading is shown here, whereas codeLogin registers its Disposable
                        // without it.
                        view.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ValueHolder>() {
                    @Override
                    public void accept(ValueHolder valueHolder) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        if (valueHolder.getCode().equals("200")) {
                            return gson.fromJson(valueHolder.getData().toString(),TokenBean.class);
                        }
                        else {
                            // Failure is reported from the map on the main thread, before the
                            // consumer hides loading and logs the message. The 0 matches the
                            // is_design argument passwordLogin uses on failure.
                            view.onSignedIn(false,0);
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        if (o instanceof TokenBean) {
                            SPUtils.getInstance("UserInfo").put("token",((TokenBean) o).getToken());
                            SPUtils.getInstance("UserInfo").put("loginid",((TokenBean) o).getLoginId());
                            SPUtils.getInstance("UserInfo").put("is_design",((TokenBean) o).getIs_design());
                            // The view is told after the token, login id and is_design are all
                            // stored, with the same is_design value that was written.
                            view.onSignedIn(true,((TokenBean) o).getIs_design());
                        } else if (o instanceof String) {
                            Log.d("TAG", (String) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A network or parse error ends the registration with only hideLoading and
                    // ErrorHandler. No onSignedIn call is made.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Asks the server whether phone is already registered. The map has no observeOn before it, so
     * the JSON parsing into IsRegister runs on an io thread. Only the consumer, which makes every
     * view call, runs on the main thread.
     */
    @Override
    public void checkRegister(String phone) {
        ApiClient.getInstance().checkRegister(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // As in submitForm, the subscribe-time step is the only place this
                        // pipeline shows loading, and the consumer clears it on the main thread.
                        view.showLoading("");
                    }
                })
                .map(new Function<ValueHolder, Object>() {
                    @Override
                    public Object apply(ValueHolder valueHolder) throws Exception {
                        Log.d("TAG",valueHolder.getMsg());
                        if (valueHolder.getCode().equals("200")) {
                            // The data's toString() text is parsed into IsRegister. Text that
                            // cannot be parsed, or null data, throws and goes to the throwable
                            // consumer, so onRegisterChecked is not called.
                            return gson.fromJson(valueHolder.getData().toString(),IsRegister.class);
                        }
                        else {
                            return valueHolder.getMsg();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        // A failure code is ignored here, so onRegisterChecked is not called and the
                        // view keeps its previous state.
                        if(o instanceof IsRegister){
                             // Only exactly 1 counts as registered. Any other value, for example 0
                             // or 2, gives onRegisterChecked(false).
                             if(((IsRegister) o).getIs_register() == 1){
                                 view.onRegisterChecked(true);
                             }
                             else {
                                 view.onRegisterChecked(false);
                             }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On this path the registration state stays unreported as well, and only
                    // ErrorHandler sees the cause.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //返回异常时候隐藏loading
                        view.hideLoading();
                        //关键代码，处理下异常
                        ErrorHandler.handle(throwable);
                    }
                });
    }
}
