/*
 * Turns route table text into route records holding a network address, mask, port range and type.
 * parseRoute splits the text into lines, reads space-separated fields from each line and fills a
 * fresh record through the setters. The address it stores is the given address ANDed octet by
 * octet with its mask. The getters then hand these values to callers.
 */
package com.galvenia.smw.ntls;

import java.util.ArrayList;

class PMVPNRoute {

    private String routeEndPort;
    private String routeIp;
    private String routeMask;
    private String routeStartPort;
    private int routeType;

    /**
     * Returns null, not an empty list, when the text is null or holds no CRLF, so a single line
     * without a trailing CRLF yields null.
     */
    protected static ArrayList<PMVPNRoute> parseRoute(String routeList) {
        ArrayList<PMVPNRoute> vpnRoutes = new ArrayList<PMVPNRoute>();
        if (null != routeList && routeList.contains("\r\n")) {
            // String.split drops trailing empty strings, so a final CRLF adds no empty line.
            String[] split = routeList.split("\r\n");
            for (int i = 0; i < split.length; i++) {
                // Each line needs at least seven fields separated by single spaces; fields 0 and 5
                // are not read.
                String[] fields = split[i].split(" ");
                if (fields.length > 0) {
                    PMVPNRoute vpnRoute = new PMVPNRoute();
                    String routeIp = fields[1];
                    String routeMask = fields[2];
                    String routeStartPort = fields[3];
                    String routeEndPort = fields[4];
                    String[] ips = routeIp.split("\\.");
                    String[] subnetMasks = routeMask.split("\\.");
                    for (int j = 0; j < ips.length; j++) {
                        int ip = Integer.valueOf(ips[j]);
                        int subnetMask = Integer.valueOf(subnetMasks[j]);
                        ips[j] = String.valueOf(ip & subnetMask);
                    }
                    StringBuffer maskedIp = new StringBuffer();
                    for (int j = 0; j < ips.length; j++) {
                        maskedIp.append(ips[j]);
                        if(j < 3){
                            maskedIp.append(".");
                        }
                    }
                    vpnRoute.setRouteIp(maskedIp.toString());
                    vpnRoute.setRouteMask(routeMask);
                    vpnRoute.setRouteStartPort(routeStartPort);
                    vpnRoute.setRouteEndPort(routeEndPort);
                    vpnRoute.setRouteType(Integer.valueOf(fields[6]));
                    vpnRoutes.add(vpnRoute);
                }
            }
        } else {
            return null;
        }
        return vpnRoutes;
    }

    public String getRouteEndPort() {
        return routeEndPort;
    }

    public String getRouteIp() {
        return routeIp;
    }

    public String getRouteMask() {
        return routeMask;
    }

    public String getRouteStartPort() {
        return routeStartPort;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteEndPort(String routeEndPort) {
        this.routeEndPort = routeEndPort;
    }

    public void setRouteIp(String routeIp) {
        this.routeIp = routeIp;
    }

    public void setRouteMask(String routeMask) {
        this.routeMask = routeMask;
    }

    public void setRouteStartPort(String routeStartPort) {
        this.routeStartPort = routeStartPort;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }
}
