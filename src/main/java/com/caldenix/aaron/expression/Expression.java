/*
 * Holds an emoji's tag together with a resource name, with getters, setters and a debug toString.
 */
package com.caldenix.aaron.expression;

public class Expression {
    private String expressionTag;
    private String expressionRes;


    public Expression(String expressionTag, String expressionRes) {
        super();
        this.expressionTag = expressionTag;
        this.expressionRes = expressionRes;
    }


    public String getExpressionTag() {
        return expressionTag;
    }

    /**
     * Wraps the tag as "[/" + tag + "]", so tag "ab" gives "[/ab]". This is the text the picker
     * inserts into the editor.
     */
    public String getExpressionATag() {
        return "[/" + expressionTag + "]";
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
        return "Expression [expressionTag=" + expressionTag + ", expressionRes="
                + expressionRes + "]";
    }


}
