/*
 * Scores a masked QR matrix with four measures (long same-colored runs, uniform 2x2 blocks,
 * finder-like dark/light sequences and dark/light imbalance) and tells which cells a given mask
 * pattern selects. Each scorer reads the matrix's raw byte array directly and is independent of
 * the others, so a caller can sum them in any order. Cells are compared as bytes, with 1 treated
 * as dark.
 */
package com.syderix.core.qrcode.encoder;

final class MaskPenalty {

  static int computeRunPenalty(ByteMatrix matrix) {
    // Rows and columns are scored separately and added, so one cell can count toward both a
    // horizontal and a vertical run.
    return computeLinePenalty(matrix, true) + computeLinePenalty(matrix, false);
  }

  // Penalizes runs of five or more same-colored cells along rows or columns
  private static int computeLinePenalty(ByteMatrix matrix, boolean isHorizontal) {
    // line is how many rows or columns are scanned, and reverse is the length of each one.
    int line = isHorizontal ? matrix.getHeight() : matrix.getWidth();
    int reverse = isHorizontal ? matrix.getWidth() : matrix.getHeight();
    int penalty = 0;
    byte[][] array = matrix.getArray();
    for (int i = 0; i < line; i++) {
      int run = 0;
      // Starting at -1 makes the first cell open a fresh run of 1, as long as cells hold only 0 or
      // 1.
      byte lastBit = -1;
      for (int j = 0; j < reverse; j++) {
        byte bit = isHorizontal ? array[i][j] : array[j][i];
        if (bit == lastBit) {
          run++;
        } else {
          if (run >= 5) {
            // A run of length n adds n - 2, so a run of 7 adds 5. Runs shorter than 5 add nothing.
            penalty += run - 5 + 3;
          }
          run = 1;
          lastBit = bit;
        }
      }
      // A run that reaches the end of the line is never closed inside the loop, so it is scored
      // here.
      if (run >= 5) {
        penalty += run - 5 + 3;
      }
    }
    return penalty;
  }

  static boolean isMaskPattern(int maskPattern, int i, int j) {
    switch (maskPattern) {
      case 0:return 0 == ((i + j) & 0x01);
      case 1:return 0 == (j & 0x01);
      case 2:return 0 == i % 3;
      case 3:return 0 == (i + j) % 3;
      case 4:return 0 == ((j / 2 + i / 3) & 0x01);
      // Example: i=2 and j=3 give temp 6, and (6 & 1) + 6 % 3 = 0, so the cell is selected.
      case 5:int temp = i * j;return 0 == (temp & 0x01) + temp % 3;
      case 6:int temp2 = i * j;return 0 == (((temp2 & 0x01) + temp2 % 3) & 0x01);
      case 7:return 0 == (((i * j % 3) + ((i + j) & 0x01)) & 0x01);
      // Only patterns 0 to 7 are defined.
      default:throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
  }

  private static boolean isRangeClear(byte[] bits, int start, int end) {
    boolean clear = true;
    for (int i = start; i < end; i++) {
      // Indices outside the array count as clear, so a pattern that touches the edge still
      // qualifies.
      if (i < 0 || i >= bits.length) {
        continue;
      }
      if (bits[i] == 1) {
        clear = false;
        break;
      }
    }

    return clear;
  }

  private static boolean isColumnRangeClear(byte[][] matrix, int column, int start, int end) {
    boolean clear = true;
    for (int i = start; i < end; i++) {
      if (i < 0 || i >= matrix.length) {
        continue;
      }
      if (matrix[i][column] == 1) {
        clear = false;
        break;
      }
    }

    return clear;
  }

  static int computeBlockPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int i = 0; i < height - 1; i++) {
      for (int j = 0; j < width - 1; j++) {
        byte value = array[i][j];
        // Overlapping 2x2 windows are counted separately, so a uniform 3x3 area holds four of them
        // and scores 12.
        if (value == array[i][j + 1] && value == array[i + 1][j]
                && value == array[i + 1][j + 1]) {
          penalty++;
        }
      }
    }
    return penalty * 3;
  }

  static int computeFinderPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width ; j++) {
        byte[] row = array[i];
        // Matches dark, light, dark, dark, dark, light, dark starting at j. It counts only if the
        // four cells before it or the four after it are all light. The j + 6 < width check keeps
        // the seven reads inside the row.
        if (j + 6 < width &&
                row[j]     == 1 &&
                row[j + 1] == 0 &&
                row[j + 2] == 1 &&
                row[j + 3] == 1 &&
                row[j + 4] == 1 &&
                row[j + 5] == 0 &&
                row[j + 6] == 1 &&
                (isRangeClear(row, j - 4, j    ) || isRangeClear(row, j + 7, j + 11))) {
          penalty++;
        }

        // The same test runs down column j, so one cell can start both a horizontal and a vertical
        // match.
        if (i + 6 < height &&
                array[i][j    ] == 1 &&
                array[i + 1][j] == 0 &&
                array[i + 2][j] == 1 &&
                array[i + 3][j] == 1 &&
                array[i + 4][j] == 1 &&
                array[i + 5][j] == 0 &&
                array[i + 6][j] == 1 &&
                (isColumnRangeClear(array, j, i - 4, i ) || isColumnRangeClear(array, j, i + 7, i + 11))) {
          penalty++;
        }
      }
    }
    return penalty * 40;
  }

  static int computeBalancePenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int count = 0;
    for (int i = 0; i < height; i++) {
      byte[] row = array[i];
      for (int j = 0; j < width; j++) {
        count += row[j] == 1 ? 1 : 0;
      }
    }

    int foo = matrix.getHeight() * matrix.getWidth();
    int bar = Math.abs(count * 2 - foo);
    // count * 2 - total is the dark count minus the light count, and integer division floors it to
    // whole 10% steps. For example, 260 dark cells of 441 give |520 - 441| = 79, then 790 / 441 =
    // 1, so the penalty is 10.
    return (bar * 10 / foo) * 10;
  }
}
