/*
 * Parses a decimal float with optional sign, fraction and e/E exponent from input between start
 * and end, returning NaN for malformed text, too many digits or values outside float range. Digits
 * build a long mantissa while zeros after a nonzero digit wait as a pending exponent; the decimal
 * point and exponent part then adjust that exponent, and the power tables scale the result.
 * position records where scanning stopped and is read through getPosition after each call.
 */
package app.render;

// Parses a float from part of a string and remembers where parsing stopped.
class FloatParser {
   /**
    * Indexed by a positive exponent of 0 to 38; the magnitude check keeps the index in range
    * because at least one significant digit is always counted.
    */
   private static final float[] POWERS_OF_TEN = {1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1000000.0F, 1.0E7F, 1.0E8F, 1.0E9F, 1.0E10F, 1.0E11F, 1.0E12F, 1.0E13F, 1.0E14F, 1.0E15F, 1.0E16F, 1.0E17F, 1.0E18F, 1.0E19F, 1.0E20F, 1.0E21F, 1.0E22F, 1.0E23F, 1.0E24F, 1.0E25F, 1.0E26F, 1.0E27F, 1.0E28F, 1.0E29F, 1.0E30F, 1.0E31F, 1.0E32F, 1.0E33F, 1.0E34F, 1.0E35F, 1.0E36F, 1.0E37F, 1.0E38F};
   private static final float[] NEGATIVE_POWERS_OF_TEN = {1.0F, 0.1F, 0.01F, 0.001F, 1.0E-4F, 1.0E-5F, 1.0E-6F, 1.0E-7F, 1.0E-8F, 1.0E-9F, 1.0E-10F, 1.0E-11F, 1.0E-12F, 1.0E-13F, 1.0E-14F, 1.0E-15F, 1.0E-16F, 1.0E-17F, 1.0E-18F, 1.0E-19F, 1.0E-20F, 1.0E-21F, 1.0E-22F, 1.0E-23F, 1.0E-24F, 1.0E-25F, 1.0E-26F, 1.0E-27F, 1.0E-28F, 1.0E-29F, 1.0E-30F, 1.0E-31F, 1.0E-32F, 1.0E-33F, 1.0E-34F, 1.0E-35F, 1.0E-36F, 1.0E-37F, 1.0E-38F};
   private int position;

   int getPosition() {
      return this.position;
   }

   float parseFloat(String input, int start, int end) {
      // Reset on each call; an empty range returns NaN with position left at start.
      this.position = start;
      if (start >= end) {
         return Float.NaN;
      }

      boolean negative;
      switch (input.charAt(start)) {
         case '+':
            negative = false;
            ++this.position;
            break;
         case '-':
            negative = true;
            ++this.position;
            break;
         default:
            negative = false;
      }

      int digitsStart = this.position;
      long mantissa = 0L;
      int significantDigits = 0;
      int exponent = 0;
      int leadingZeros = 0;
      boolean hasDecimalPoint = false;
      int decimalPosition = 0;

      while (this.position < end) {
         char ch = input.charAt(this.position);
         if (ch == '0') {
            if (significantDigits == 0) {
               ++leadingZeros;
            } else {
               // trailing zeros are only applied once another non-zero digit follows
               ++exponent;
            }
         } else if (ch >= '1' && ch <= '9') {
            // Held-back zeros become significant once a nonzero digit follows; e.g. "1005":
            // mantissa 1 with exponent 2 becomes 100, then 1005 with 4 significant digits.
            int digitCount = significantDigits + exponent;
            for (; exponent > 0; --exponent) {
               // 922337203685477580 is Long.MAX_VALUE / 10, so anything larger would overflow when
               // multiplied by ten; long digit strings give NaN rather than rounding.
               if (mantissa > 922337203685477580L) {
                  return Float.NaN;
               }

               mantissa *= 10L;
            }

            if (mantissa > 922337203685477580L) {
               return Float.NaN;
            }

            mantissa = mantissa * 10L + (long)(ch - '0');
            significantDigits = digitCount + 1;
            // Catches overflow from adding the final digit, which wraps the long negative.
            if (mantissa < 0L) {
               return Float.NaN;
            }
         } else {
            if (ch != '.' || hasDecimalPoint) {
               break;
            }

            // Number of digits before the point, leading zeros included, counted from the first
            // character after the sign.
            decimalPosition = this.position - digitsStart;
            hasDecimalPoint = true;
         }

         ++this.position;
      }

      if (hasDecimalPoint && this.position == decimalPosition + 1) {
         return Float.NaN;
      }

      // Text such as "+" yields NaN, while "0" or "0.00" counts as one digit and gives zero.
      if (significantDigits == 0) {
         if (leadingZeros == 0) {
            return Float.NaN;
         }

         significantDigits = 1;
      }

      if (hasDecimalPoint) {
         // E.g. "0.005": decimalPosition 1, leadingZeros 3, significantDigits 1, giving exponent
         // -3; zeros held back after the point are dropped, so "12.00" gives exponent 0.
         exponent = decimalPosition - leadingZeros - significantDigits;
      }

      if (this.position < end) {
         char marker = input.charAt(this.position);
         if (marker == 'E' || marker == 'e') {
            ++this.position;
            if (this.position == end) {
               return Float.NaN;
            }

            boolean negativeExponent = false;
            boolean isExponent = true;
            switch (input.charAt(this.position)) {
               case '+':
                  ++this.position;
                  break;
               case '-':
                  negativeExponent = true;
                  ++this.position;
                  break;
               case '0':
               case '1':
               case '2':
               case '3':
               case '4':
               case '5':
               case '6':
               case '7':
               case '8':
               case '9':
                  break;
               default:
                  // not an exponent: leave the 'e' unconsumed
                  --this.position;
                  isExponent = false;
            }

            if (isExponent) {
               int exponentStart = this.position;
               int exponentValue = 0;

               while (this.position < end) {
                  char digit = input.charAt(this.position);
                  if (digit < '0' || digit > '9') {
                     break;
                  }

                  // 214748364 is Integer.MAX_VALUE / 10, keeping exponentValue * 10 within int
                  // range.
                  if (exponentValue >= 214748364) {
                     return Float.NaN;
                  }

                  exponentValue = exponentValue * 10 + (digit - '0');
                  ++this.position;
               }

               // A sign without digits, as in "1e+", is rejected.
               if (this.position == exponentStart) {
                  return Float.NaN;
               }

               if (negativeExponent) {
                  exponent -= exponentValue;
               } else {
                  exponent += exponentValue;
               }
            }
         }
      }

      // Decimal place of the leading digit plus one; -44 to 39 covers the orders of float's
      // smallest subnormal and largest finite value, and values outside give NaN rather than zero
      // or infinity.
      int magnitude = significantDigits + exponent;
      if (magnitude <= 39 && magnitude >= -44) {
         float result = (float)mantissa;
         if (mantissa != 0L) {
            if (exponent > 0) {
               result *= POWERS_OF_TEN[exponent];
            } else if (exponent < 0) {
               // E.g. "1e-40": one step takes exponent -40 to -20, then table entry 20 finishes
               // the scaling.
               while (exponent < -38) {
                  // scale in steps so the table lookup stays in range
                  result = (float)((double)result * 1.0E-20D);
                  exponent += 20;
               }

               result *= NEGATIVE_POWERS_OF_TEN[-exponent];
            }
         }

         // Sign is applied last, so "-0" gives negative zero.
         return negative ? -result : result;
      } else {
         return Float.NaN;
      }
   }
}
