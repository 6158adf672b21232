package com.lannelix.moeet.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseBean;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to its server: each call posts to its endpoint in MoeetApiService and answers
 * the envelope with its data as the caller reads it. The server's address is the setting
 * "moeet.server".
 */
public class ApiClient {

    public static final String SERVER = System.getProperty("moeet.server", "http://127.0.0.1:8080/");
    /** The phone numbers' area code; the sign-in screens only offer China's. */
    private static final int AREA_CODE = 86;
    private static final String CHANNEL = "android";

    private static ApiClient instance;

    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    private final MoeetApiService service;
    /** Issued by check-code; register and reset-password need it. */
    private String validateToken = "";

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(SERVER)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MoeetApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The answer with its data turned into the given type (JsonElement for callers that parse its text). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Observable<ValueHolder> as(Observable<? extends BaseBean> call, final Type type) {
        return call.map(new Function<BaseBean, ValueHolder>() {
            @Override
            public ValueHolder apply(BaseBean bean) {
                bean.setData(gson.fromJson(gson.toJsonTree(bean.getData()), type));
                return bean;
            }
        });
    }

    private Observable<ValueHolder> json(Observable<? extends BaseBean> call) {
        return as(call, JsonElement.class);
    }

    public Observable<ValueHolder> confirm(String phone, String scene, String deviceId) {
        return json(service.getMessageCode(phone, scene, AREA_CODE));
    }

    public Observable<ValueHolder> requestStatus(String phone, String scene, String code) {
        return json(service.checkCode(phone, scene, code, AREA_CODE)).doOnNext(holder -> {
            if ("200".equals(holder.getName())) {
                validateToken = ((JsonElement) holder.getData()).getAsJsonObject().get("validate_token").getAsString();
            }
        });
    }

    public Observable<ValueHolder> checkRegister(String phone) {
        return json(service.getIsRegiest(phone, AREA_CODE));
    }

    public Observable<ValueHolder> login(String phone, String password) {
        return json(service.getUserLogin(phone, password, AREA_CODE));
    }

    public Observable<ValueHolder> autoLogin(String phone, String code) {
        return json(service.getCodeLogin(phone, code, AREA_CODE));
    }

    public Observable<ValueHolder> relogin(String phone, String password) {
        return json(service.getUserRegister(CHANNEL, phone, password, validateToken, AREA_CODE));
    }

    public Observable<ValueHolder> verify(String phone, String password) {
        return json(service.resetPassword(phone, password, validateToken, AREA_CODE));
    }

    public Observable<ValueHolder> register(int loginId, String token, String nickName, int gender, String birthday, String email) {
        return json(service.modifyPersonalInfo(loginId, token, nickName, gender, birthday, email));
    }

    public Observable<ValueHolder> getImageToken(int loginId, String token) {
        return as(service.getTokenBean(loginId, token), ImageTokenBean.class);
    }

    public Observable<ValueHolder> verifyImageToken(int loginId, String token, String source, String image) {
        return json(service.VERTEXSave(loginId, token, source, image));
    }

    public Observable<ValueHolder> uploadPicture(int loginId, String token, int type, int isPosition, float longitude,
                                                 float latitude, String position, String content, String images) {
        return json(service.publishDynamic(loginId, token, type, isPosition, longitude, latitude, position, content,
                images, 0, "", "", "", ""));
    }

    public Observable<ValueHolder> getPictureList(int loginId, String token, int type, int page, int size) {
        return as(service.getDynamicList(loginId, token, type, page, size, 0), new TypeToken<List<Dongtai>>() {
        }.getType());
    }

    public Observable<ValueHolder> getDynamicDetail(int loginId, String token, int id) {
        return as(service.getDynamicInfomation(loginId, token, id), DongTaiXQBean.class);
    }

    public Observable<ValueHolder> submitReply(int loginId, String token, String content, int id) {
        return json(service.findComment(loginId, token, content, id));
    }

    public Observable<ValueHolder> submitRating(int loginId, String token, String content, int id, int replyId) {
        return json(service.getReplyDynamic(loginId, token, content, id, replyId, 0));
    }

    public Observable<ValueHolder> addFavorite(int loginId, String token, int type, int id) {
        return json(service.findLikeDongTai(loginId, token, type, id));
    }

    public Observable<ValueHolder> removeFavorite(int loginId, String token, int type, int id) {
        return json(service.getUnLikeDongTai(loginId, token, type, id));
    }
}
