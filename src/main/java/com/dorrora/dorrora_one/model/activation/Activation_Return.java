/*
 * Wraps a list of Activation_Model; the getter returns the stored list itself, or null if it was
 * never set.
 */
package com.dorrora.dorrora_one.model.activation;

import java.util.ArrayList;

public class Activation_Return {
    ArrayList<Activation_Model> ActivationData;

    public ArrayList<Activation_Model> getActivationData() {
        return ActivationData;
    }
}
