package com.valrira.liliolympiad.callback;

import com.valrira.liliolympiad.baseclass.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a successful reply to onSuccess. A server error code, a failed
 * HTTP status and a network failure all reach onError with a code and a message.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(response.code(), "服务器错误(" + response.code() + ")");
        } else if (body instanceof BaseResponse && ((BaseResponse) body).getCode() != 0) {
            onError(((BaseResponse) body).getCode(), ((BaseResponse) body).getMsg());
        } else {
            onSuccess(call, body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(-1, "网络连接失败，请检查网络");
    }

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int errorCode, String message);
}
