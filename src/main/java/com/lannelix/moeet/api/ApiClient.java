/*
 * Wraps the Retrofit interface MoeetApiService so that every endpoint is one method returning an
 * Observable of the server's envelope as a ValueHolder. Each method converts the envelope's data
 * either into a bean or typed list through as(), or into a raw JSON tree through json(). The
 * single shared instance also keeps state across calls: the area code sent with phone-based
 * requests, and the validate_token stored by checkCode that register and resetPassword then send.
 * Nothing goes out until a caller subscribes, because each method only assembles the Rx chain.
 */
package com.lannelix.moeet.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.GoodRankBean;
import com.lannelix.moeet.Bean.GroupBean;
import com.lannelix.moeet.Bean.HuoDongListBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.JifenListBean;
import com.lannelix.moeet.Bean.IsRegister;
import com.lannelix.moeet.Bean.LoginBean;
import com.lannelix.moeet.Bean.MingPianListBean;
import com.lannelix.moeet.Bean.NotifyListBean;
import com.lannelix.moeet.Bean.PrivateLetterBean;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.Bean.SearchUserBean;
import com.lannelix.moeet.Bean.TuiJianHsBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.UsesrHomeBean;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.Bean.WXBuyBean;
import com.lannelix.moeet.Bean.purgoodBean;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseBean;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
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

    /**
     * Read once when the class loads, so changing the system property later doesn't move an
     * existing client. Retrofit's baseUrl requires the value to end in a slash.
     */
    public static final String SERVER = System.getProperty("moeet.server", "http://127.0.0.1:8080/");
    /** The phone numbers' area code, as the code screen hands it on (86 until then). */
    private int areaCode = 86;
    /**
     * Sent as the first argument of every registration.
     */
    private static final String CHANNEL = "android";

    /**
     * Created lazily by getInstance. All screens share it, and so share areaCode and
     * validateToken.
     */
    private static ApiClient instance;

    /**
     * Untyped numbers are read as Long when integral and Double otherwise. So an integral 12
     * turned back into JSON by as() stays 12, not 12.0, and reaches a String field as "12".
     */
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final MoeetApiService service;
    /** Issued by check-code; register and reset-password need it. */
    private String validateToken = "";

    /**
     * Retrofit gets the same Gson instance, so the envelope is parsed under the number policy that
     * as() relies on. The RxJava2 adapter makes the service methods return Observables.
     */
    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(SERVER)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MoeetApiService.class);
    }

    /**
     * Synchronized so that two threads calling first at the same moment can't build two clients
     * holding separate tokens.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The answer with its data turned into the given type (JsonElement for callers that parse its text). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Observable<ValueHolder> as(Observable<? extends BaseBean> call, final Type type) {
        // Converts lazily, once per emitted envelope. The data as Gson first parsed it is written
        // back to a JSON tree and read again as type, and the same bean is returned with its data
        // replaced. Data that doesn't fit type makes fromJson throw, which map turns into onError
        // for the subscriber.
        return call.map(new Function<BaseBean, ValueHolder>() {
            @Override
            public ValueHolder apply(BaseBean bean) {
                bean.setData(gson.fromJson(gson.toJsonTree(bean.getData()), type));
                return bean;
            }
        });
    }

    private Observable<ValueHolder> json(Observable<? extends BaseBean> call) {
        // The tree keeps the data as sent, for callers that pick fields by name, as checkCode
        // does.
        return as(call, JsonElement.class);
    }

    /**
     * Applies to every later call that doesn't take an area code itself; the checkRegister and
     * passwordLogin overloads pass their own.
     */
    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public Observable<ValueHolder> sendCode(String phone, String scene, String deviceId) {
        return json(service.getMessageCode(phone, scene, areaCode));
    }

    public Observable<ValueHolder> checkCode(String phone, String scene, String code) {
        // doOnNext stores the token before the subscriber sees the answer, so a register started
        // from that subscriber already sends it. A 200 answer's data must be an object with a
        // string validate_token, or the chain fails. The token stays until the next successful
        // check overwrites it.
        return json(service.checkCode(phone, scene, code, areaCode)).doOnNext(holder -> {
            if ("200".equals(holder.getCode())) {
                validateToken = ((JsonElement) holder.getData()).getAsJsonObject().get("validate_token").getAsString();
            }
        });
    }

    /**
     * Uses the stored area code and leaves the data as a JSON tree.
     */
    public Observable<ValueHolder> checkRegister(String phone) {
        return json(service.getIsRegiest(phone, areaCode));
    }

    public Observable<ValueHolder> login(String phone, String password) {
        return json(service.getUserLogin(phone, password, areaCode));
    }

    /**
     * Both logins here send the stored areaCode and return the raw tree; passwordLogin below is
     * the typed variant with an explicit code.
     */
    public Observable<ValueHolder> codeLogin(String phone, String code) {
        return json(service.getCodeLogin(phone, code, areaCode));
    }

    public Observable<ValueHolder> register(String phone, String password) {
        // Sends whichever token checkCode stored last, so a successful checkCode must come first.
        return json(service.getUserRegister(CHANNEL, phone, password, validateToken, areaCode));
    }

    public Observable<ValueHolder> resetPassword(String phone, String password) {
        // Sends the same stored validateToken as register, so it too must follow a successful
        // checkCode.
        return json(service.resetPassword(phone, password, validateToken, areaCode));
    }

    public Observable<ValueHolder> modifyPersonalInfo(int loginId, String token, String nickName, int gender, String birthday, String email) {
        return json(service.modifyPersonalInfo(loginId, token, nickName, gender, birthday, email));
    }

    /**
     * Typed at once as ImageTokenBean, unlike the neighbouring calls that return raw trees.
     */
    public Observable<ValueHolder> getImageToken(int loginId, String token) {
        return as(service.getTokenBean(loginId, token), ImageTokenBean.class);
    }

    public Observable<ValueHolder> saveDesign(int loginId, String token, String source, String image) {
        return json(service.VERTEXSave(loginId, token, source, image));
    }

    public Observable<ValueHolder> uploadPicture(int loginId, String token, int type, int isPosition, float longitude,
                                                 float latitude, String position, String content, String images) {
        // Everything after images is fixed on every call; only the listed parameters vary.
        return json(service.publishDynamic(loginId, token, type, isPosition, longitude, latitude, position, content,
                images, 0, "", "", "", ""));
    }

    public Observable<ValueHolder> getPictureList(int loginId, String token, int type, int page, int size) {
        // The anonymous TypeToken subclass keeps List<Dongtai> past erasure, so data arrives as a
        // typed list. The trailing 0 is sent on every call.
        return as(service.getDynamicList(loginId, token, type, page, size, 0), new TypeToken<List<Dongtai>>() {
        }.getType());
    }

    public Observable<ValueHolder> getDynamicDetail(int loginId, String token, int id) {
        return as(service.getDynamicInfomation(loginId, token, id), DongTaiXQBean.class);
    }

    public Observable<ValueHolder> submitReply(int loginId, String token, String content, int id) {
        return json(service.findComment(loginId, token, content, id));
    }

    public Observable<ValueHolder> submitCommentReply(int loginId, String token, String content, int id, int replyId) {
        return json(service.getReplyDynamic(loginId, token, content, id, replyId, 0));
    }

    /**
     * type and id pass through unchanged; removeFavorite takes the same pair for the opposite
     * endpoint.
     */
    public Observable<ValueHolder> addFavorite(int loginId, String token, int type, int id) {
        return json(service.findLikeDongTai(loginId, token, type, id));
    }

    public Observable<ValueHolder> removeFavorite(int loginId, String token, int type, int id) {
        return json(service.getUnLikeDongTai(loginId, token, type, id));
    }

    // ---- The screens' presenters (mvp/) ----

    public Observable<ValueHolder> checkRegister(String phone, int areaCode) {
        // Java picks between the two checkRegister methods by arity. This one sends the given area
        // code, not the stored one, and yields IsRegister.
        return as(service.getIsRegiest(phone, areaCode), IsRegister.class);
    }

    public Observable<ValueHolder> passwordLogin(String phone, String password, int areaCode) {
        return as(service.getUserLogin(phone, password, areaCode), LoginBean.class);
    }

    public Observable<ValueHolder> thirdLogin(String openId, String unionId, String accessToken, String type) {
        return as(service.getThirdLogin(openId, unionId, accessToken, type), LoginBean.class);
    }

    public Observable<ValueHolder> changeUserInfo(int loginId, String token, String nickName, int gender, String birthday,
                                                  String email, String inviteCode) {
        return as(service.setUserInfo(loginId, token, nickName, gender, birthday, email, inviteCode), UserInfoBean.class);
    }

    /** The invite code alone through set-user-info (gender 0 leaves it as it is). */
    public Observable<ValueHolder> submitInviteCode(int loginId, String token, String inviteCode) {
        return as(service.setUserInfo(loginId, token, null, 0, null, null, inviteCode), UserInfoBean.class);
    }

    public Observable<ValueHolder> getRecommendList(int loginId, String token, int count) {
        // The token names ArrayList rather than List, so data is an ArrayList of TuiJianHsBean.
        return as(service.getUserRecommendUser(loginId, token, count), new TypeToken<ArrayList<TuiJianHsBean>>() {
        }.getType());
    }

    public Observable<ValueHolder> completeAnswer(int loginId, String token) {
        return json(service.doCompleteAnwser(loginId, token));
    }

    /** Follows by chat id (a recommended user). */
    public Observable<ValueHolder> guanzhu(int loginId, String token, String followId) {
        // The overloads resolve by argument type: a String id comes here, and an int id goes to
        // the next method, which calls a different endpoint.
        return json(service.followUsers(loginId, token, followId));
    }

    /** Follows by user id. */
    public Observable<ValueHolder> guanzhu(int loginId, String token, int userId) {
        return json(service.followUser(loginId, token, userId));
    }

    public Observable<ValueHolder> unGuanzhu(int loginId, String token, int userId) {
        return json(service.unfollowUser(loginId, token, userId));
    }

    public Observable<ValueHolder> getUserInfo(int loginId, String token) {
        // Parsed as UserInfoBean, the same type that changeUserInfo and submitInviteCode answer
        // with.
        return as(service.doGetUserInfo(loginId, token), UserInfoBean.class);
    }

    public Observable<ValueHolder> getMyDongTaiList(int loginId, String token, int page) {
        return as(service.getPersonDynamicList(loginId, token, page), new TypeToken<List<Dongtai>>() {
        }.getType());
    }

    public Observable<ValueHolder> getUserDongTaiList(int loginId, String token, int userId, int page) {
        return as(service.getUserDynamicList(loginId, token, userId, page), new TypeToken<List<Dongtai>>() {
        }.getType());
    }

    public Observable<ValueHolder> getUserHome(int loginId, String token, int userId) {
        return as(service.getMyUserHome(loginId, token, userId), UsesrHomeBean.class);
    }

    public Observable<ValueHolder> getUserHomeByName(int loginId, String token, String nickName) {
        return as(service.getUserHomeBean(loginId, token, nickName), UsesrHomeBean.class);
    }

    public Observable<ValueHolder> addUserLike(int loginId, String token, int userId) {
        return json(service.UserIsLike(loginId, token, userId));
    }

    public Observable<ValueHolder> deleteDongTai(int loginId, String token, int id) {
        return json(service.getDeleteDynamic(loginId, token, id));
    }

    public Observable<ValueHolder> setTop(int loginId, String token, int id) {
        return json(service.doTopDynamic(loginId, token, id));
    }

    public Observable<ValueHolder> cancelTop(int loginId, String token, int id) {
        return json(service.doQXTopDynamic(loginId, token, id));
    }

    public Observable<ValueHolder> updateIntroduce(int loginId, String token, String introduce) {
        return json(service.changeDesignIntro(loginId, token, introduce));
    }

    public Observable<ValueHolder> addCollect(int loginId, String token, int id) {
        return json(service.SaveDongTai(loginId, token, id));
    }

    public Observable<ValueHolder> cancelCollect(int loginId, String token, int id) {
        return json(service.CancelSaveDongtai(loginId, token, id));
    }

    /** What search shows before anything is typed. */
    public Observable<ValueHolder> loadInitData(int loginId, String token) {
        return as(service.getTestDressStyle(loginId, token), SearchAllBean.class);
    }

    public Observable<ValueHolder> searchAll(int loginId, String token, String word, int page) {
        return as(service.getSearch(loginId, token, word, page), SearchAllBean.class);
    }

    /** A user by their ID. */
    public Observable<ValueHolder> searchUser(int loginId, String token, int userId) {
        // userId is sent as an int, so the caller must parse a typed ID first.
        return as(service.getPersonalInfo(loginId, token, userId), SearchUserBean.class);
    }

    public Observable<ValueHolder> getHuoDongList(int loginId, String token, int page) {
        return as(service.getActiveList(loginId, token, page), new TypeToken<List<HuoDongListBean>>() {
        }.getType());
    }

    public Observable<ValueHolder> getNotifyList(int loginId, String token, int page) {
        return as(service.getNoticeList(loginId, token, page), new TypeToken<List<NotifyListBean>>() {
        }.getType());
    }

    /** ids: the chat-group ids as the screen joins them, e.g. "[a, b]". */
    public Observable<ValueHolder> requestGroupInfo(int loginId, String token, String ids) {
        // ids goes to the server exactly as given; this client neither formats nor checks it.
        return as(service.getGroupBeen(loginId, token, ids), new TypeToken<List<GroupBean>>() {
        }.getType());
    }

    /** An unpaid diamond order; its data is the pay method's bean (weixin, zhifubao or qq). */
    public Observable<ValueHolder> purchaseDiamond(int loginId, String token, String method, int price) {
        // Any non-null method other than weixin or zhifubao reads QQgoodBean; for example, "qq"
        // and a misspelt "wechat" both do. A null method throws at equals.
        Class<?> type = method.equals("weixin") ? purgoodBean.class : method.equals("zhifubao") ? ALBean.class : QQgoodBean.class;
        return as(service.getTokenAndInfo(loginId, token, method, price), type);
    }

    /** A page of the private letters between the signed-in user and another, each page oldest first. */
    public Observable<ValueHolder> getLetterDialog(int loginId, String token, int userId, int page) {
        return as(service.getLetterDialogs(loginId, token, userId, page), new TypeToken<List<PrivateLetterBean>>() {
        }.getType());
    }

    /** type 1: a text. */
    public Observable<ValueHolder> sendLetter(int loginId, String token, int userId, int type, String content) {
        return json(service.sendLetters(loginId, token, userId, type, content));
    }

    public Observable<ValueHolder> getDiamondsRecords(int loginId, String token, int page) {
        return as(service.getDiamondsRecords(loginId, token, page), new TypeToken<List<JifenListBean>>() {
        }.getType());
    }

    public Observable<ValueHolder> getVipInfo(int loginId, String token) {
        return as(service.getVipInfo(loginId, token), VipInfoBean.class);
    }

    /** An unpaid VIP order for the package type; its data is the pay method's bean (weixin, qq or zhifubao). */
    public Observable<ValueHolder> buyVip(int loginId, String token, String method, String type) {
        // Unlike purchaseDiamond, the fallback here is buyVipByAli with ALBean: anything but
        // weixin or qq, for example "zhifubao", takes the last branch. Each branch calls a
        // different service method.
        if (method.equals("weixin")) {
            return as(service.buyVip(loginId, token, type), WXBuyBean.class);
        }
        if (method.equals("qq")) {
            return as(service.buyVip3(loginId, token, type), QQgoodBean.class);
        }
        return as(service.buyVipByAli(loginId, token, type), ALBean.class);
    }

    /** Binds a phone number (with its SMS code, sent under scene) to a WeChat or QQ account and signs it in. */
    public Observable<ValueHolder> bindThird(String openId, String unionId, String accessToken, String type,
                                            String phone, String code, String scene) {
        // Uses the stored areaCode, so setAreaCode must already hold the phone's code.
        return as(service.bindThird(openId, unionId, accessToken, type, phone, code, scene, areaCode),
                LoginBean.class);
    }

    /** The user's cards (the card plaza). */
    public Observable<ValueHolder> getCardList(int loginId, String token) {
        return as(service.getUserDesignMing(loginId, token), new TypeToken<List<MingPianListBean>>() {
        }.getType());
    }

    /** A private group of the signed-in user's, made at the chat server too; its data is the group's GroupBean. */
    public Observable<ValueHolder> createGroup(int loginId, String token, String groupName) {
        // Only groupName varies; the remaining arguments are the same fixed values on every call.
        return as(service.createGuild(loginId, token, groupName, "", "", "", 200, 0, 0, 1), GroupBean.class);
    }

    public Observable<ValueHolder> getGoodRanks(int loginId, String token, int type) {
        // The server takes type as text, so for example 3 goes out as "3".
        return as(service.getGoodRanks(loginId, token, String.valueOf(type)), new TypeToken<List<GoodRankBean>>() {
        }.getType());
    }
}
