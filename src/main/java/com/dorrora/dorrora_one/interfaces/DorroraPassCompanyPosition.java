/*
 * Single-method callback through which an implementer receives an int position.
 */
package com.dorrora.dorrora_one.interfaces;

public interface DorroraPassCompanyPosition {
    void passPosition(int position);
}
