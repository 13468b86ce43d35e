/*
 * An empty type with no fields or methods; it carries no data.
 */
package com.privetix.aipaibase.account.domain.entity;

public class RelationInfo {
}
