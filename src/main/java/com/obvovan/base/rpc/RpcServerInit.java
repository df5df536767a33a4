/*
 * Empty class with a public no-argument constructor and no state or behavior.
 */
package com.obvovan.base.rpc;

public class RpcServerInit {

    public RpcServerInit() {
    }
}
