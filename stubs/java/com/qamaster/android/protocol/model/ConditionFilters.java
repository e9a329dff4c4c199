// Stand-in for com.qamaster.android.protocol.model.ConditionFilters (QAMaster SDK): only its log tag.
package com.qamaster.android.protocol.model;

public class ConditionFilters {
    public static final String TAG = "ConditionFilters";
}
