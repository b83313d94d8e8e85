/*
 * Pairs an expression tag with its image resource string; both can be changed after construction
 * through setters.
 */
package com.caldenix.aaron.model;

public class Expression {
    private String expressionTag;//标签
    private String expressionRes;//表情图片

    /**
     * Stores tag and res as given, without null checks.
     */
    public Expression(String tag, String res) {
        expressionTag = tag;
        expressionRes = res;
    }

    public String getExpressionTag() {
        return expressionTag;
    }

    public void setExpressionTag(String expressionTag) {
        this.expressionTag = expressionTag;
    }

    public String getExpressionRes() {
        return expressionRes;
    }

    public void setExpressionRes(String expressionRes) {
        this.expressionRes = expressionRes;
    }

    @Override
    public String toString() {
        // Prints both fields in brackets, e.g. Expression [expressionTag=a, expressionRes=b].
        return "Expression [expressionTag=" + expressionTag + ", expressionRes="
                + expressionRes + "]";
    }


}
