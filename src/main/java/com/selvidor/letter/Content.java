/*
 * Declares Content, an interface with no members.
 */
package com.selvidor.letter;

public interface Content {
}
