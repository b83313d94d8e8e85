package com.caldenix.aaron.model;

/**
 * 模型基类
 */
public class BaseModel {
}
