/*
 * Joins a prefix, a decimal int and a suffix; for example, "Room ", 3 and "!" give "Room 3!".
 */
package app.util2;

public final class StringBuilders {
   public static String concatWithNumber(String numberStr, int number, String suffix){
       return new StringBuilder(numberStr).append(number).append(suffix).toString();
   }
}
