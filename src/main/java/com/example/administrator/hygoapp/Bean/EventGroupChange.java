/*
 * Empty class with no fields or methods, so every instance is alike and carries no data.
 */
package com.example.administrator.hygoapp.Bean;

public class EventGroupChange {
}
