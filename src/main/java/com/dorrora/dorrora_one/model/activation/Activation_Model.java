/*
 * Holds one activation_val string behind a getter; it is null until assigned.
 */
package com.dorrora.dorrora_one.model.activation;

public class Activation_Model {
    String activation_val;

    public String getActivation_val() {
        return activation_val;
    }
}
