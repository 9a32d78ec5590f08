"""Stand-in for the app's backend server (the real one is not available).

Serves the app's API over HTTP on this machine (127.0.0.1 only), with all
state held in memory, seeded from data.json beside this file.

Usage: python3 stubs/backend/server.py [--port N] [--data FILE]
(port: default 8910, 0 = any free port; data: default data.json beside this file)
"""
import argparse
import base64
import hashlib
import json
import os
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = {}
LOCK = threading.Lock()


class ApiError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def require_auth(headers):
    token = headers.get("token")
    if not token or token != STATE["account"]["token"]:
        raise ApiError(1001, "登录已失效，请重新登录")


def logout(p, h):
    require_auth(h)
    with LOCK:
        STATE["account"]["token"] = None
    return None


def change_password(p, h):
    require_auth(h)
    with LOCK:
        acc = STATE["account"]
        if p.get("old_password", "") != acc["password"]:
            raise ApiError(1002, "原密码错误")
        new = p.get("new_password", "")
        if not new or new != p.get("confirm_password", ""):
            raise ApiError(1005, "两次输入的密码不一致")
        acc["password"] = new
    return None


def to_int(value):
    try:
        return int(value)
    except (TypeError, ValueError):
        return None


def recharge_order(p, h):
    require_auth(h)
    money = to_int(p.get("money"))
    if money is None or money <= 0:
        raise ApiError(1006, "充值金额无效")
    amount = to_int(p.get("amount"))
    with LOCK:
        orderid = "R%d" % STATE["next_order"]
        STATE["next_order"] += 1
        STATE["orders"][orderid] = {
            "money": money, "amount": money if amount is None else amount,
            "pay_method": p.get("pay_method", ""), "coupon": p.get("coupon", ""),
        }
    return {"orderid": orderid}


def sha256_hex(text):
    return hashlib.sha256(text.encode("utf-8")).hexdigest()


def pay_info(p, h):
    require_auth(h)
    orderid = p.get("orderid", "")
    order = STATE["orders"].get(orderid)
    if order is None:
        raise ApiError(1003, "订单不存在")
    method, trade_type = p.get("pay_method", ""), p.get("trade_type", "")
    if method != "alipay" and not (method == "wxpay" and trade_type in ("NATIVE", "APP")):
        raise ApiError(1007, "不支持的支付方式")
    if order["pay_method"] != method:
        raise ApiError(1008, "支付方式与订单不符")
    money = order["money"]
    if method == "alipay":
        ali = STATE["alipay"]
        fields = [
            ("partner", ali["partner"]), ("seller_id", ali["seller_id"]),
            ("out_trade_no", orderid), ("subject", "账户充值"),
            ("body", "充值%d元" % money), ("total_fee", "%d.00" % money),
            ("notify_url", ali["notify_url"]),
        ]
        text = "&".join('%s="%s"' % kv for kv in fields) + ali["key"]
        data = dict(fields)
        data["sign"] = base64.b64encode(hashlib.sha256(text.encode("utf-8")).digest()).decode()
        return data
    wx = STATE["wxpay"]
    if trade_type == "NATIVE":
        pr = sha256_hex(orderid + str(money) + wx["key"])[:10]
        return {"code_url": "weixin://wxpay/bizpayurl?pr=" + pr}
    data = {
        "appid": wx["appid"], "partnerid": wx["partnerid"],
        "prepayid": "wx" + sha256_hex(orderid + wx["key"])[:20],
        "package": "Sign=WXPay", "noncestr": secrets.token_hex(8),
        "timestamp": str(int(time.time())),
    }
    text = "&".join("%s=%s" % (k, data[k]) for k in sorted(data)) + "&key=" + wx["key"]
    data["sign"] = hashlib.md5(text.encode("utf-8")).hexdigest().upper()
    return data


def package_detail(p, h):
    pkg = STATE["packages"].get(p.get("id", ""))
    if pkg is None:
        raise ApiError(1004, "套餐不存在")
    return pkg


def personal(p, h):
    require_auth(h)
    return STATE["personal"]


def last_video(p, h):
    require_auth(h)
    return STATE["last_video"]


def index(p, h):
    version, grade = to_int(p.get("version_id")), to_int(p.get("grade_id"))
    if version in (None, -1):
        return STATE["index"]
    modules = [dict(m, courses=[c for c in m["courses"] if to_int(c["version"]) == version
                                and grade in (None, -1, c["grade"])]) for m in STATE["index"]["modules"]]
    return dict(STATE["index"], modules=modules)


ROUTES = {
    ("POST", "/logout"): logout,
    ("GET", "/ads"): lambda p, h: STATE["ads"],
    ("POST", "/member/password"): change_password,
    ("POST", "/recharge/order"): recharge_order,
    ("GET", "/pay/info"): pay_info,
    ("GET", "/package/detail"): package_detail,
    ("GET", "/member/personal"): personal,
    ("GET", "/index"): index,
    ("GET", "/video/last"): last_video,
    ("GET", "/subject/versions"): lambda p, h: {"versions": STATE["versions"]},
}


class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        pass

    def send_envelope(self, status, code, msg, data):
        body = json.dumps({"code": code, "msg": msg, "data": data}, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_request(self, method):
        url = urlsplit(self.path)
        query = url.query
        if method == "POST":
            length = int(self.headers.get("Content-Length") or 0)
            query = self.rfile.read(length).decode("utf-8", "replace")
        handler = ROUTES.get((method, url.path.rstrip("/") or "/"))
        if handler is None:
            return self.send_envelope(404, 404, "接口不存在", None)
        params = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        try:
            data = handler(params, self.headers)
        except ApiError as e:
            return self.send_envelope(200, e.code, e.msg, None)
        self.send_envelope(200, 0, "success", data)

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")


def main():
    parser = argparse.ArgumentParser(description="Stand-in backend server")
    parser.add_argument("--port", type=int, default=8910)
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        STATE.update(json.load(f))
    STATE["orders"] = {}
    STATE["next_order"] = 1001
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
