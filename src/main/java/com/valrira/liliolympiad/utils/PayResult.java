/*
 * Splits the raw result on semicolons and keeps only resultStatus and memo. Items without "={" or
 * a closing brace are skipped. A null input or an absent key leaves that field null.
 */
package com.valrira.liliolympiad.utils;

/**
 * Parses the Alipay result string: resultStatus={...};memo={...};result={...}.
 */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            int start = item.indexOf("={");
            if (start < 0 || !item.endsWith("}")) {
                continue;
            }
            // For "memo={abc}", start is 4, so value is "abc" and key is "memo".
            String value = item.substring(start + 2, item.length() - 1);
            String key = item.substring(0, start);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return memo;
    }
}
