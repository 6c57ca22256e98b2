/*
 * Single-method callback that passes one collected amount as a double.
 */
package com.dorrora.dorrora_one.interfaces;

public interface PassCollectedData {
    void passCollectedValue(double collected);
}
