// Stand-in for the QQ open SDK's IUiListener (answers of the QQ app).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
