/*
 * Handles the reply to an unfollow request started from an UnfollowDialogListener, reading the
 * fragment, entity and row position from that listener.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.base.clean.domain.callback.BaseCallback;

    class UnfollowCallback extends BaseCallback {

        final UnfollowDialogListener listener;

        UnfollowCallback(UnfollowDialogListener listener) {
            this.listener = listener;
        }


        @Override public void onSuccess(Object result) {
            handleResult((Boolean) result);
        }

        public void handleResult(Boolean success) {
            if (success) {
                // A true result marks the entity as not followed and redraws only its row; a false
                // result or a failure changes nothing.
                listener.entity.setIsFans(false);
                listener.fragment.recyclerView.getAdapter().notifyItemChanged(this.listener.position);
            }
        }

        @Override public void onFailure(int code, String msg) {

        }

    }
