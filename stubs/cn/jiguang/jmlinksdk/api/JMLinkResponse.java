// Stand-in for JPush's deep-link SDK (JMLink): the listener that routerV2 answers.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
