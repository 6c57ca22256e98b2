/*
 * Single-method callback; implementers receive onBottomReached with an int position.
 */
package com.dorrora.dorrora_one.interfaces;

public interface OnBottomReachedListener {

        void onBottomReached(int position);

}
