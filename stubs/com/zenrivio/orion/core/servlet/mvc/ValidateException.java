// Stand-in for the Orion server's ValidateException, thrown by an action's validate.
package com.zenrivio.orion.core.servlet.mvc;

public class ValidateException extends Exception {
}
