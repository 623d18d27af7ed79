package com.cynolix.bang.entity;

/**
 * Common parent of the response models. errorCode and msg are read from the raw JSON, so
 * nothing is declared here.
 */
public class BaseEntity {
}
