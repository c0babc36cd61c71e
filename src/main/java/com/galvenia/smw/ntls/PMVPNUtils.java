package com.galvenia.smw.ntls;

class PMVPNUtils {

    //子网掩码转化成位数
    public static int subMaskToPrefix(String mask) {
        int[] position = new int[4];
        int start = mask.indexOf(".");
        int end = start + 1;
        position[0] = start;
        start = mask.indexOf(".", end);
        end = start + 1;
        position[1] = start;
        start = mask.indexOf(".", end);
        end = start + 1;
        position[2] = start;
        position[3] = end;
        // The mask must be four dot-separated decimal parts, or substring or parseLong throws.
        long ip1 = Long.parseLong(mask.substring(0, position[0]));
        long ip2 = Long.parseLong(mask.substring(position[0] + 1, position[1]));
        long ip3 = Long.parseLong(mask.substring(position[1] + 1, position[2]));
        long ip4 = Long.parseLong(mask.substring(position[2] + 1));
        long ipNumber = (ip1 << 24) + (ip2 << 16) + (ip3 << 8) + ip4;
        String ipBinaryString = Long.toBinaryString(ipNumber);
        ipBinaryString = ipBinaryString.replace("0", "");
        return ipBinaryString.length();
    }


}
