#!/usr/bin/env python3
"""Android resources under plain Maven, with Debian's aapt v1 (run by the pom in generate-sources).

  resources.py <basedir> <build dir> <runtime aar list> <test aar list> <android-all jar>

1. Puts each AAR's classes.jar and libs/*.jar on the class path (target/classes, or target/test-classes
   for test-only AARs) and copies its res/ with aapt2-only syntax rewritten for aapt v1.
2. Declares the framework resources newer than framework-res.apk (API 29) that the AARs use, with their
   real ids read from android-all, as a second "android" package to link against.
3. Links src/main/res (first) and the AARs' res into <build>/resources.ap_ and R.java. aapt v1 wants attr
   as type 0x01 while the code keeps anim ids at 0x7f01xxxx, so anim is linked at type TEMP_ANIM and the
   two type ids are swapped afterwards in resources.arsc, every compiled XML file and R.java.
   <build>/test-resources.ap_ is the same with src/test/res linked over it (settings for tests and runs).
4. Writes R.java into every package the code or the AARs read an R class from (one table, same ids).
"""
import io
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "app.care.master"
# R packages the first commit's code imports besides the app's own.
CODE_R_PACKAGES = ["com.lanbelix.sdk", "com.lanbelix.legacy.language", "com.applovin.sdk",
                   "com.bytedance.frameworks.encryptor"]
ATTR, TEMP_ANIM = 0x01, 0x04


def run(*cmd, **kw):
    return subprocess.run(cmd, check=True, capture_output=True, text=True, **kw).stdout


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith(".aar")]


def unpack_classes(aar, dest, stamps):
    """Extracts the AAR's jars into dest once per AAR file."""
    stamp = os.path.join(stamps, os.path.basename(aar) + ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(stamps, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", entry):
                            jar.extract(entry, dest)
    open(stamp, "w").close()


def r_packages_in(aar):
    """Packages whose R class the AAR's code reads, and the AAR's own package."""
    found = set()
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        m = re.search(r'package="([^"]+)"', manifest)
        if m:
            found.add(m.group(1))
        if "classes.jar" in z.namelist():
            data = z.read("classes.jar")
            tmp = zipfile.ZipFile(io.BytesIO(data))
            for entry in tmp.namelist():
                if entry.endswith(".class"):
                    # Class names are CONSTANT_Utf8 entries: tag 1, then a two-byte length.
                    for pkg in re.findall(rb"(?<=\x01\x00.)([a-zA-Z][\w/]*)/R\$\w+", tmp.read(entry), re.S):
                        found.add(pkg.decode().replace("/", "."))
    return found


def copy_res(aar, dest):
    """Copies the AAR's res/ and rewrites what only aapt2 accepts."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None
        shutil.rmtree(dest, ignore_errors=True)
        for n in names:
            z.extract(n, dest)
    res = os.path.join(dest, "res")
    macros = {}
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    for path in files:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r"<id name=", '<item type="id" name=', new)
        new = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if "/values" not in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    return res


def newer_framework_package(build, android_all, used):
    """An "android" package declaring the framework resources newer than API 29 that `used` names."""
    out = os.path.join(build, "framework-newer.ap_")
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+)", run("aapt", "dump", "resources", FRAMEWORK)))
    declared = []
    for kind in ("attr", "color", "dimen", "style", "drawable", "string", "integer", "bool", "id"):
        javap = run("javap", "-constants", "-cp", android_all, "android.R$" + kind)
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", javap):
            if kind + "/" + name not in have and (kind, name) in used:
                declared.append((kind, name, int(value) & 0xffffffff))
    res = os.path.join(build, "framework-newer", "res", "values")
    os.makedirs(res, exist_ok=True)
    with open(os.path.join(res, "values.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, value in declared:
            if kind == "attr":
                f.write(f'  <attr name="{name}" format="reference|color|float|dimension|integer|boolean|string|enum|flags"/>\n')
            elif kind == "style":
                f.write(f'  <style name="{name}"/>\n')
            elif kind in ("color", "drawable"):
                f.write(f'  <item type="{kind}" name="{name}">#00000000</item>\n')
            elif kind == "dimen":
                f.write(f'  <dimen name="{name}">0dp</dimen>\n')
            elif kind == "integer":
                f.write(f'  <integer name="{name}">0</integer>\n')
            elif kind == "bool":
                f.write(f'  <bool name="{name}">false</bool>\n')
            elif kind == "id":
                f.write(f'  <item type="id" name="{name}"/>\n')
            else:
                f.write(f'  <string name="{name}"></string>\n')
            f.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    manifest = os.path.join(build, "framework-newer", "AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.dirname(res), "-I", FRAMEWORK, "-F", out)
    return out


def framework_names_used(res_dirs):
    used = set()
    for res in res_dirs:
        for d, _, fs in os.walk(res):
            for f in fs:
                if f.endswith(".xml"):
                    text = open(os.path.join(d, f), encoding="utf-8").read()
                    used.update(("attr", n) for n in re.findall(r"android:(?:attr/)?(\w+)", text))
                    used.update(re.findall(r"@android:(\w+)/(\w+)", text))
    return used


# ---- type id swap in the linked output ----

def swap_ref(value):
    if value >> 24 == 0x7f:
        t = (value >> 16) & 0xff
        if t == ATTR:
            return (value & 0xff00ffff) | (TEMP_ANIM << 16)
        if t == TEMP_ANIM:
            return (value & 0xff00ffff) | (ATTR << 16)
    return value


REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_res_value(buf, off):
    """Res_value: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        struct.pack_into("<I", buf, off + 4, swap_ref(struct.unpack_from("<I", buf, off + 4)[0]))


def swap_xml(data):
    buf = bytearray(data)
    _, header_size, size = struct.unpack_from("<HHI", buf, 0)
    off = header_size
    while off < size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:  # resource map
            for p in range(off + chead, off + csize, 4):
                struct.pack_into("<I", buf, p, swap_ref(struct.unpack_from("<I", buf, p)[0]))
        elif ctype == 0x0102:  # start element
            ext = off + chead
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_res_value(buf, ext + start + i * attr_size + 12)
        elif ctype == 0x0104:  # cdata
            swap_res_value(buf, off + chead + 4)
        off += csize
    return bytes(buf)


def swap_arsc(data):
    buf = bytearray(data)
    _, header_size, size, _ = struct.unpack_from("<HHII", buf, 0)
    off = header_size
    while off < size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, off + 8)[0] == 0x7f:
            swap_package(buf, off, chead, csize)
        off += csize
    return bytes(buf)


def swap_package(buf, pkg, head, size):
    type_strings = pkg + struct.unpack_from("<I", buf, pkg + 268)[0]
    # Type name i lives at index i - 1 of the type string pool: swap the two offsets.
    offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
    a, b = offsets + (ATTR - 1) * 4, offsets + (TEMP_ANIM - 1) * 4
    va, vb = struct.unpack_from("<I", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
    struct.pack_into("<I", buf, a, vb)
    struct.pack_into("<I", buf, b, va)
    off = pkg + head
    while off < pkg + size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, off)
        if ctype in (0x0201, 0x0202):  # type, type spec: id byte right after the chunk header
            t = buf[off + 8]
            buf[off + 8] = TEMP_ANIM if t == ATTR else ATTR if t == TEMP_ANIM else t
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from("<II", buf, off + 12)
            for i in range(count):
                entry = struct.unpack_from("<I", buf, off + chead + i * 4)[0]
                if entry == 0xffffffff:
                    continue
                e = off + entries_start + entry
                esize, flags = struct.unpack_from("<HH", buf, e)
                if flags & 0x0001:  # complex: parent, count, then (name, Res_value) maps
                    struct.pack_into("<I", buf, e + 8, swap_ref(struct.unpack_from("<I", buf, e + 8)[0]))
                    n = struct.unpack_from("<I", buf, e + 12)[0]
                    for j in range(n):
                        m = e + esize + j * 12
                        struct.pack_into("<I", buf, m, swap_ref(struct.unpack_from("<I", buf, m)[0]))
                        swap_res_value(buf, m + 4)
                else:
                    swap_res_value(buf, e + esize)
        off += csize


def swap_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            dst.writestr(info, data)
    os.replace(tmp, path)


def swap_r_java(text):
    def fix(m):
        return "0x%08x" % swap_ref(int(m.group(0), 16))
    text = re.sub(r"0x7f[0-9a-f]{6}", fix, text)
    return re.sub(r"\s*/\*\*.*?\*/", "", text, flags=re.S)


def link(base, res_dirs, newer, gen, apk):
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", newer, "-J", gen, "-F", apk]
    for res in res_dirs:
        cmd += ["-S", res]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(1)
    swap_apk(apk)


def main():
    base, build, runtime_list, test_list, android_all = sys.argv[1:6]
    runtime = read_list(runtime_list)
    test_only = [a for a in read_list(test_list) if a not in runtime]
    stamps = os.path.join(build, "aar-stamps")
    os.makedirs(stamps, exist_ok=True)
    for aar in runtime:
        unpack_classes(aar, os.path.join(build, "classes"), stamps)
    for aar in test_only:
        unpack_classes(aar, os.path.join(build, "test-classes"), stamps)

    r_packages = set(CODE_R_PACKAGES)
    lib_res = []
    for aar in runtime:
        r_packages |= r_packages_in(aar)
        res = copy_res(aar, os.path.join(build, "aar-res", os.path.basename(aar)[:-4]))
        if res:
            lib_res.append(res)

    # The app's resources, with the anim type moved out of aapt's way.
    app_res = os.path.join(build, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    os.makedirs(app_res)
    shutil.copytree(os.path.join(base, "src", "main", "res"), app_res, dirs_exist_ok=True)
    public = os.path.join(app_res, "values", "public.xml")
    if os.path.exists(public):
        text = open(public).read()
        text = re.sub(r'(type="anim"[^>]*id=")0x7f01', r"\g<1>0x7f%02x" % TEMP_ANIM, text)
        open(public, "w").write(text)

    newer = newer_framework_package(build, android_all, framework_names_used([app_res] + lib_res))
    gen = os.path.join(build, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    link(base, [app_res] + lib_res, newer, gen, os.path.join(build, "resources.ap_"))
    # Tests and runs link src/test/res over the app's: the settings that point the app's servers
    # at this machine. Overriding values only, it leaves every id as it is.
    test_res = os.path.join(base, "src", "test", "res")
    if os.path.isdir(test_res):
        link(base, [test_res, app_res] + lib_res, newer, os.path.join(build, "aapt-gen-test"),
             os.path.join(build, "test-resources.ap_"))

    r_java = swap_r_java(open(os.path.join(gen, *APP_PACKAGE.split("."), "R.java")).read())
    out = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    for pkg in sorted((r_packages - {"android"}) | {APP_PACKAGE}):
        d = os.path.join(out, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write(r_java.replace("package " + APP_PACKAGE + ";", "package " + pkg + ";", 1))


if __name__ == "__main__":
    main()
